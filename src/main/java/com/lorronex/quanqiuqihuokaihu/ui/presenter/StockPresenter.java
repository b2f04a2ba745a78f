/*
 * Loads two lists for an attached StockView through MvpModel and passes them to the view.
 * getTopData shows its batch only when the response status parses to 0 and its data list is
 * non-empty, and otherwise shows an empty message. getTitleData shows whatever data list it
 * parses. Both share one lazily created Gson held in a field, and both report failure and error
 * messages through showEmpty.
 */
package com.lorronex.quanqiuqihuokaihu.ui.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.bean.StockDetailData;
import com.lorronex.quanqiuqihuokaihu.bean.StockTitleData;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpCallback;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpModel;
import com.lorronex.quanqiuqihuokaihu.ui.view.StockView;

import java.util.ArrayList;
import java.util.List;

public class StockPresenter extends BasePresenter<StockView> {

    /**
     * Null until the first successful response in either method, then created once and reused by
     * both.
     */
    private Gson gson;

    public void getTopData() {
        if (isViewAttached()) {
            // The request sends its ids and exchange query parameters with empty values.
            String url = "http://api.example:9300/ifuture/getBatchFutures?ids=&exchange=";

            MvpModel.getUrl(url, new MvpCallback() {
                @Override
                public void onStart(String url) {
                    getView().showLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    if (isViewAttached()) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        StockDetailData stockDetailData = gson.fromJson(result, StockDetailData.class);
                        // The status string must be numeric: Integer.parseInt throws
                        // NumberFormatException for anything else, including null.
                        int status = Integer.parseInt(stockDetailData.getStatus());

                        // Example: status "0" with three entries shows all three; status "1", or
                        // "0" with an empty list, falls to the else branch. The && order means the
                        // list size is only read when the status is 0.
                        if (status == 0 && stockDetailData.getData().size() > 0) {
                            List<StockDetailData.DataBean> dataBeans = stockDetailData.getData();
                            // The entries are copied into a new ArrayList, so the view gets a list
                            // separate from the one inside the parsed bean.
                            ArrayList<StockDetailData.DataBean> newDataBeans = new ArrayList<>();
                            newDataBeans.clear();
                            newDataBeans.addAll(dataBeans);
                            getView().showTopData(newDataBeans);
                        } else {
                            getView().showEmpty("没有数据了哦");
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Failure and error both show their message through showEmpty.
                    getView().showEmpty(msg);
                }

                @Override
                public void onError(String msg) {
                    getView().showEmpty(msg);
                }
            });

        }
    }


    /**
     * Unlike getTopData, onStart does nothing here and the dialog is hidden on every outcome;
     * there is no status check, so any parsed data list, even an empty one, reaches showData.
     */
    public void getTitleData() {
        if (isViewAttached()) {
            String url = "http://api.example:9300/ifuture/getBourseList";
            MvpModel.getUrl(url, new MvpCallback() {
                @Override
                public void onStart(String url) {
                }

                @Override
                public void onSuccess(String result) {
                    Log.e("main-------->", "getTitleData --->  result=" + result);
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        if (gson == null) {
                            gson = new Gson();
                        }
                        StockTitleData stockTitleData = gson.fromJson(result, StockTitleData.class);
                        List<StockTitleData.DataBean> datas = stockTitleData.getData();
                        ArrayList<StockTitleData.DataBean> newDatas = new ArrayList<>();
                        newDatas.clear();
                        newDatas.addAll(datas);
                        getView().showData(newDatas);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Hides the dialog before showing the message, the same order used in onError.
                    getView().hideLoadingDialog();
                    getView().showEmpty(msg);
                }

                @Override
                public void onError(String msg) {
                    getView().hideLoadingDialog();
                    getView().showEmpty(msg);
                }
            });

        }
    }
}
