/*
 * Shows short toasts through App's application context, so callers need no Context.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.widget.Toast;

import com.lorronex.quanqiuqihuokaihu.App;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(App.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
