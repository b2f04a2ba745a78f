/*
 * Fetches home screen content for a HomeView: a banner list, paged body items, and a headline list
 * read from a "toutiao" array. Each method returns at once when no view is attached; otherwise it
 * sends a GET through MvpModel and handles the reply in callbacks that parse the JSON with Gson
 * and push the result into the view. Success paths check isViewAttached again because the view can
 * detach while the request is running. Failure and error paths hide the loading dialog and show
 * the message.
 */
package com.lorronex.quanqiuqihuokaihu.ui.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.bean.HomeData;
import com.lorronex.quanqiuqihuokaihu.bean.LiveData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpCallback;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpModel;
import com.lorronex.quanqiuqihuokaihu.ui.view.HomeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> {


    /**
     * 获取网络banner
     */
    public void getBannerData() {
        if (!isViewAttached()) {
            return;
        }
        // onStart shows the loading dialog and every outcome hides it, so the dialog is paired
        // with exactly one request.
        MvpModel.getUrl(ApiConfig.LunBoCaiJing, new MvpCallback() {
            @Override
            public void onStart(String msg) {
                getView().showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                Log.e("main-------->", "getBannerData --->  result=" + result);
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    Gson gson = new Gson();
                    // The whole body maps onto LiveData; its data list goes to showBanner as is,
                    // even when empty.
                    LiveData liveData = gson.fromJson(result, LiveData.class);
                    List<LiveData.DataBean> datas = liveData.getData();
                    getView().showBanner(datas);
                }
            }

            @Override
            public void onFailure(String msg) {
                getView().hideLoadingDialog();
                // Banner failures go to showEmpty, whereas the other two requests report through
                // showError.
                getView().showEmpty(msg);
            }

            @Override
            public void onError(String msg) {
                getView().hideLoadingDialog();
                getView().showEmpty(msg);
            }
        });
    }

    /**
     * 加载数据
     */
    public void getHomeData(final int mPage) {
        if (!isViewAttached()) {
            return;
        }
        // mPage is sent as the page, and below it decides whether the list is replaced or extended.
        final String url = ApiConfig.HOME_LIST_URL + "?page=" + mPage;
        // onStart does nothing here, so paging shows no dialog, yet each outcome still calls
        // hideLoadingDialog.
        MvpModel.getUrl(url, new MvpCallback() {
            @Override
            public void onStart(String msg) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("main-------->", "getHomeData --->  url=" + url);
                Log.e("main-------->", "getHomeData --->  result=" + result);
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    Gson gson = new Gson();
                    HomeData homeData = gson.fromJson(result, HomeData.class);
                    // Items sit at data.body. For example, mPage 2 requests HOME_LIST_URL +
                    // "?page=2" and hands the body list to loadMore, while mPage 0 hands it to
                    // refreshData.
                    List<HomeData.DataBean.BodyBean> bodyList = homeData.getData().getBody();
                    if (mPage == 0) {
                        getView().refreshData(bodyList);
                    } else {
                        getView().loadMore(bodyList);
                    }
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

    //今日头条
    public void getTTTJMData(String toutiao_url) {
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
                        // Parsed by hand because the items sit under data.toutiao, not at the
                        // top-level data that LiveData maps. Each array element is turned back
                        // into a JSON string and decoded by Gson into a LiveData.DataBean.
                        JSONObject obj = new JSONObject(result);
                        JSONObject data = obj.getJSONObject("data");
                        JSONArray mList = data.getJSONArray("toutiao");
                        Gson gson = new Gson();
                        List<LiveData.DataBean> dataList = new ArrayList<>();
                        for (int i = 0; i < mList.length(); i++) {
                            LiveData.DataBean dataBean = gson.fromJson(mList.get(i).toString(), LiveData.DataBean.class);
                            dataList.add(dataBean);
                        }
                        getView().showBanner(dataList);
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

}
