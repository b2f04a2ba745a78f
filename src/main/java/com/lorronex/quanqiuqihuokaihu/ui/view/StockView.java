/*
 * Stock screen contract adding main and top-section data callbacks to MvpView.
 */
package com.lorronex.quanqiuqihuokaihu.ui.view;

public interface StockView extends MvpView {
    void showData(Object result);

    void showTopData(Object result);
}
