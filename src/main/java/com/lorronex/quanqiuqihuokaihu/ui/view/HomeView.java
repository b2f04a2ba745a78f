/*
 * Home screen contract: refresh, paging, banner and top-section data callbacks.
 */
package com.lorronex.quanqiuqihuokaihu.ui.view;

public interface HomeView extends MvpView {
    void refreshData(Object result);

    void loadMore(Object result);

    void showBanner(Object result);

    void showTopData(Object result);
}
