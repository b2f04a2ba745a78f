/*
 * News screen contract adding a single showData callback to MvpView.
 */
package com.lorronex.quanqiuqihuokaihu.ui.view;

public interface NewsView extends MvpView {
    void showData(Object result);

}
