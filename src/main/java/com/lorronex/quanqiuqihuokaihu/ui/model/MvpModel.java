/*
 * Sends network requests through VolleyUtils and forwards its four CallBack events one to one to
 * an MvpCallback, with onFails reported as onFailure. getUrl sends a request for a URL alone,
 * while postUrl also passes a parameter map. Each call creates its own VolleyUtils instance, so
 * requests share no state in this class. Both methods return once the request is started, and the
 * results arrive later through the callback.
 */
package com.lorronex.quanqiuqihuokaihu.ui.model;

import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.Map;

public class MvpModel {

    public static void getUrl(String url, final MvpCallback callback) {
        VolleyUtils utils = new VolleyUtils();
        utils.startSocketThread(url).addCallBack(new VolleyUtils.CallBack() {
            @Override
            public void onStart(String msg) {
                callback.onStart(msg);
            }

            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFails(String result) {
                callback.onFailure(result);
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * The raw Map is passed on to VolleyUtils unchanged; LivePresenter supplies String-to-String
     * form fields here.
     */
    public static void postUrl(String url, Map map, final MvpCallback callback) {
        VolleyUtils utils = new VolleyUtils();
        utils.startSocketThread(url, map).addCallBack(new VolleyUtils.CallBack() {
            @Override
            public void onStart(String msg) {
                callback.onStart(msg);
            }

            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFails(String result) {
                callback.onFailure(result);
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
