/*
 * Live screen contract adding refresh and load-more result callbacks to MvpView.
 */
package com.lorronex.quanqiuqihuokaihu.ui.view;

public interface LiveView extends MvpView {
    void refreshData(Object result);

    void loadMore(Object result);
}
