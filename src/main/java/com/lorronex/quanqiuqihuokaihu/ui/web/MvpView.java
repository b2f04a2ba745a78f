package com.lorronex.quanqiuqihuokaihu.ui.web;

public interface MvpView {

    void showData(String result);
}
