/*
 * Base screen contract for the home, live, news and stock views: toolbar setup, loading dialog,
 * and success, error, network-failure and empty states.
 */
package com.lorronex.quanqiuqihuokaihu.ui.view;

public interface MvpView {

    void setToolbar(int title, String titleMore);

    void setToolbar(int title, int background);

    void showLoadingDialog();

    void showSuccess(Object result);

    void showError(String error);

    void hideLoadingDialog();

    void showNetError();

    void showEmpty(String error);
}
