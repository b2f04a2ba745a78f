/*
 * Bridges a VolleyUtils request to an MvpCallback. getUrl starts a request for the URL and
 * forwards each VolleyUtils callback to the matching MvpCallback method, passing the message
 * string through unchanged.
 */
package com.lorronex.quanqiuqihuokaihu.ui.web;

import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

public class MvpModel {

    public static void getUrl(String url, final MvpCallback callback) {
        // Each getUrl call makes its own VolleyUtils, so calls share no VolleyUtils instance.
        VolleyUtils volleyUtils = new VolleyUtils();
        volleyUtils.startSocketThread(url)
                .addCallBack(new VolleyUtils.CallBack() {
                    @Override
                    public void onStart(String msg) {
                        callback.onStart(msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        callback.onSuccess(msg);
                    }

                    @Override
                    public void onFails(String msg) {
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onError(msg);
                    }
                });
    }
}
