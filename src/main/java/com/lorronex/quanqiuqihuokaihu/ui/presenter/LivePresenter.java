/*
 * Loads paged lists for a LiveView from three kinds of request: a GET whose items sit under
 * data.toutiao, a GET whose body maps straight onto LiveData, and two POSTs to baseUrl that differ
 * only in their cid and idfv fields. Each method returns at once when no view is attached, shows
 * the loading dialog when the request starts, and on success hides it and passes the list to
 * refreshData if mPage is 0, or to loadMore otherwise. Failures and errors hide the dialog and
 * pass the message to showError.
 */
package com.lorronex.quanqiuqihuokaihu.ui.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.bean.LiveData;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpCallback;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpModel;
import com.lorronex.quanqiuqihuokaihu.ui.view.LiveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivePresenter extends BasePresenter<LiveView> {
    /**
     * Endpoint shared by getHSJMData and getCJGCData, which post different form fields to it.
     */
    private String baseUrl = "http://appapi.kxt.com/Video/list_video";

    public void getTTTJMData(String toutiao_url, final int mPage) {
        if (!isViewAttached()) {
            return;
        }
        MvpModel.getUrl(toutiao_url, new MvpCallback() {
            @Override
            public void onStart(String msg) {
                getView().showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    try {
                        // Items are read from data.toutiao by hand, and each element is decoded
                        // into a LiveData.DataBean.
                        JSONObject obj = new JSONObject(result);
                        JSONObject data = obj.getJSONObject("data");
                        JSONArray mList = data.getJSONArray("toutiao");
                        Gson gson = new Gson();
                        List<LiveData.DataBean> dataList = new ArrayList<>();
                        for (int i = 0; i < mList.length(); i++) {
                            LiveData.DataBean dataBean = gson.fromJson(mList.get(i).toString(), LiveData.DataBean.class);
                            dataList.add(dataBean);
                        }
                        // For example, mPage 0 replaces the view's list, while mPage 1 or higher
                        // appends this batch to it.
                        if (mPage == 0) {
                            getView().refreshData(dataList);
                        } else {
                            getView().loadMore(dataList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getView().hideLoadingDialog();
                Log.e("main----->", "toutiao onFailure失败");
                getView().showError(msg);
            }

            @Override
            public void onError(String msg) {
                getView().hideLoadingDialog();
                Log.e("main----->", "toutiao onError失败");
                getView().showError(msg);
            }
        });
    }

    public void getLiveData(final String url, final int mPage) {
        if (!isViewAttached()) {
            return;
        }
        MvpModel.getUrl(url, new MvpCallback() {
            @Override
            public void onStart(String msg) {
                getView().showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                // A result that arrives after the view has detached is dropped, and the dialog is
                // left alone since there is no view to update.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoadingDialog();
                Gson gson = new Gson();
                // Here the whole body maps onto LiveData, so the list comes straight from getData.
                LiveData liveData = gson.fromJson(result, LiveData.class);
                List<LiveData.DataBean> dataList = liveData.getData();
                if (mPage == 0) {
                    getView().refreshData(dataList);
                } else {
                    getView().loadMore(dataList);
                }
            }

            @Override
            public void onFailure(String msg) {
                getView().hideLoadingDialog();
                // url is captured as final, so the log can show which request failed.
                Log.i("main----->", "onFailure失败 url=" + url);
                getView().showError(msg);
            }

            @Override
            public void onError(String msg) {
                getView().hideLoadingDialog();
                Log.i("main----->", "onError失败 url=" + url);
                getView().showError(msg);
            }
        });
    }

    /**
     * 获取互联网数据
     */
    public void getHSJMData(final int mPage) {
        if (!isViewAttached()) {
            return;
        }
        // mPage is posted as the markid, and below it picks refresh or load more.
        HashMap<String, String> map = new HashMap<>();
        // Fixed form fields sent with every request; num asks for 20 items per call.
        map.put("system", "ios");
        map.put("version", "5.3.2");
        map.put("idfv", "YOUR_IDFV_1");
        map.put("cid", "144");
        map.put("markid", String.valueOf(mPage));
        map.put("num", "20");
        MvpModel.postUrl(baseUrl, map, new MvpCallback() {
            @Override
            public void onStart(String msg) {
                getView().showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoadingDialog();
                Gson gson = new Gson();
                LiveData liveData = gson.fromJson(result, LiveData.class);
                List<LiveData.DataBean> dataList = liveData.getData();
                if (mPage == 0) {
                    getView().refreshData(dataList);
                } else {
                    getView().loadMore(dataList);
                }
            }

            @Override
            public void onFailure(String msg) {
                getView().hideLoadingDialog();
                getView().showError(msg);
            }

            @Override
            public void onError(String msg) {
                getView().hideLoadingDialog();
                getView().showError(msg);
            }
        });
    }

    /**
     * Sends the same POST as getHSJMData but with cid 139 and its own idfv; the callbacks can read
     * mPage because it is never reassigned and so is effectively final.
     */
    public void getCJGCData(int mPage) {
        if (!isViewAttached()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("system", "ios");
        map.put("version", "5.3.2");
        map.put("idfv", "YOUR_IDFV_2");
        map.put("cid", "139");
        // markid carries the page number; for example, page 3 is posted as "3".
        map.put("markid", String.valueOf(mPage));
        map.put("num", "20");
        MvpModel.postUrl(baseUrl, map, new MvpCallback() {
            @Override
            public void onStart(String msg) {
                getView().showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoadingDialog();
                Gson gson = new Gson();
                LiveData liveData = gson.fromJson(result, LiveData.class);
                List<LiveData.DataBean> dataList = liveData.getData();
                // For example, page 0 leads to refreshData and replaces the list, while page 3
                // leads to loadMore and appends up to 20 more items.
                if (mPage == 0) {
                    getView().refreshData(dataList);
                } else {
                    getView().loadMore(dataList);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Unlike the success path, failure and error call getView without first checking
                // that a view is still attached.
                getView().hideLoadingDialog();
                getView().showError(msg);
            }

            @Override
            public void onError(String msg) {
                getView().hideLoadingDialog();
                getView().showError(msg);
            }
        });
    }
}
