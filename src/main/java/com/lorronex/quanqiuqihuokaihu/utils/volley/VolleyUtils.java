/*
 * Wraps a shared Volley RequestQueue in one object per request. init must run once before any
 * addCallBack, since addCallBack adds to the static queue. startSocketThread builds a
 * StringRequest whose listeners route every outcome through report to the CallBack stored by
 * addCallBack.
 */
package com.lorronex.quanqiuqihuokaihu.utils.volley;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * One request per instance: startSocketThread prepares it, addCallBack calls onStart and then sends it,
 * so no outcome comes before onStart. Outcomes arrive on the main thread.
 */
public class VolleyUtils {

    /**
     * Shared by all instances; created at most once, under the class lock, in the application
     * context's cache directory.
     */
    private static RequestQueue queue;

    private String url;
    private CallBack callBack;
    private StringRequest request;

    public static synchronized void init(Context context) {
        if (queue == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(dir), new BasicNetwork(new HurlStack()));
            queue.start();
        }
    }

    public VolleyUtils startSocketThread(String url) {
        return send(Request.Method.GET, url, null);
    }

    /**
     * Sends params as the POST form body through getParams; the GET overload passes null.
     */
    public VolleyUtils startSocketThread(String url, Map params) {
        return send(Request.Method.POST, url, params);
    }

    private VolleyUtils send(int method, String url, final Map params) {
        this.url = url;
        request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                report(1, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A networkResponse means the server answered with an error status, as in "HTTP
                // 404". Without one, no answer came back, for example because the connection was
                // refused, and the VolleyError text is passed on.
                if (error.networkResponse != null) {
                    report(2, "HTTP " + error.networkResponse.statusCode);
                } else {
                    report(3, error.toString());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The body is always decoded as UTF-8, whatever charset the response headers name.
                String body = new String(response.data, Charset.forName("UTF-8"));
                return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Caching is off, so each call goes to the network rather than the disk cache.
        request.setShouldCache(false);
        return this;
    }

    public void addCallBack(CallBack callBack) {
        this.callBack = callBack;
        callBack.onStart(url);
        // startSocketThread must have run first, or request is still null.
        queue.add(request);
    }

    /** outcome: 1 success, 2 error status, 3 no answer. */
    private void report(int outcome, String result) {
        if (outcome == 1) {
            callBack.onSuccess(result);
        } else if (outcome == 2) {
            callBack.onFails(result);
        } else {
            callBack.onError(result);
        }
    }

    public interface CallBack {
        void onStart(String url);

        void onSuccess(String result);

        void onFails(String result);

        void onError(String result);
    }
}
