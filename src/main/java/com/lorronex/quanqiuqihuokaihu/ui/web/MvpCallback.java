/*
 * Four-stage request listener (start, success, failure, error), each stage carrying a message
 * string.
 */
package com.lorronex.quanqiuqihuokaihu.ui.web;

public interface MvpCallback {
    void onStart(String result);

    void onSuccess(String result);

    void onFailure(String result);

    void onError(String result);
}
