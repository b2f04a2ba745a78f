/*
 * Callbacks through which MvpModel reports a request's start, success, failure and error, each as
 * a string.
 */
package com.lorronex.quanqiuqihuokaihu.ui.model;

public interface MvpCallback {

    void onStart(String msg);

    void onSuccess(String msg);

    void onFailure(String msg);

    void onError(String msg);
}
