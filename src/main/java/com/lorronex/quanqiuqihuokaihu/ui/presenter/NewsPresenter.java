/*
 * Fetches three kinds of remote JSON for an attached NewsView and hands each parsed list to the
 * view. Each public method starts a request through a fresh VolleyUtils helper and chains a
 * callback onto it. That callback shows the view's loading dialog on start and hides it on every
 * outcome. On success it deserializes the body with Gson and passes one list from the result to
 * showData. The three methods differ only in the bean class and the list accessor, and the rate
 * method also shows a built-in JSON list when its request fails or errors.
 */
package com.lorronex.quanqiuqihuokaihu.ui.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.bean.ReviewsData;
import com.lorronex.quanqiuqihuokaihu.bean.TimeNewsData;
import com.lorronex.quanqiuqihuokaihu.bean.YYRateData;
import com.lorronex.quanqiuqihuokaihu.ui.view.NewsView;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.List;

/**
 * Holds no fields of its own, so calls never share state; isViewAttached and getView come from
 * BasePresenter, and every view call in the callbacks goes through getView.
 */
public class NewsPresenter extends BasePresenter<NewsView> {


    /**
     * Requests the given URL and shows the entries of the response's data array; if no view is
     * attached when this is called, nothing is requested and no callback is registered.
     */
    public void getReviewsData(String url) {
        if (isViewAttached()) {
            // A new VolleyUtils is built for every call, so two overlapping calls each get their
            // own callback and their own loading-dialog show/hide pair.
            new VolleyUtils().startSocketThread(url).addCallBack(new VolleyUtils.CallBack() {
                @Override
                public void onStart(String result) {
                    Log.i("news----->", "start... ");
                    getView().showLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    Log.i("news------>", "onSuccess...result=" + result);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();

                    // The view is checked again here because it can detach between the request
                    // starting and this response arriving.
                    if (isViewAttached()) {
                        Gson gson = new Gson();
                        // Gson maps the body onto ReviewsData by field name; a body that is not
                        // valid JSON makes fromJson throw inside this callback, so showData is not
                        // reached.
                        ReviewsData reviewsData = gson.fromJson(result, ReviewsData.class);
                        List<ReviewsData.DataBean> dataList = reviewsData.getData();
                        getView().showData(dataList);
                    }
                }

                @Override
                public void onFails(String msg) {
                    Log.i("news------>", "onFailure...msg=" + msg);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();
                }

                @Override
                public void onError(String error) {
                    Log.i("news------>", "onError...msg=" + error);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Same flow as getReviewsData but parses into TimeNewsData and shows its value list; url is
     * final so the anonymous callback can read it for the start log.
     */
    public void getTimeNewsData(final String url) {
        if (isViewAttached()) {
            new VolleyUtils().startSocketThread(url).addCallBack(new VolleyUtils.CallBack() {
                @Override
                public void onStart(String result) {
                    Log.i("news----->", "start... url=" + url);
                    getView().showLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    Log.i("news------>", "onSuccess...result=" + result);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();

                    if (isViewAttached()) {
                        Gson gson = new Gson();
                        // Only the value array of the parsed TimeNewsData is passed on; other
                        // fields of the response are dropped here.
                        TimeNewsData timeNewsData = gson.fromJson(result, TimeNewsData.class);
                        List<TimeNewsData.ValueBean> valueList = timeNewsData.getValue();
                        getView().showData(valueList);
                    }
                }

                @Override
                public void onFails(String msg) {
                    Log.i("news------>", "onFailure...msg=" + msg);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();
                }

                @Override
                public void onError(String error) {
                    Log.i("news------>", "onError...msg=" + error);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Same flow again with YYRateData and its list, except that the failure and error paths do not
     * leave the view without data: both parse a fixed JSON literal and show its entries.
     */
    public void getRateData(final String url) {
        if (isViewAttached()) {
            new VolleyUtils().startSocketThread(url).addCallBack(new VolleyUtils.CallBack() {
                @Override
                public void onStart(String result) {
                    Log.i("news----->", "start... url=" + url);
                    getView().showLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    Log.i("news------>", "onSuccess...result=" + result);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();
                    // Re-checked for the same reason as in the other two methods, because the view
                    // may have gone away while the request was pending.
                    if (isViewAttached()) {
                        Gson gson = new Gson();
                        // The success body is parsed into YYRateData, the same bean the fixed
                        // literal below is parsed into, so the view receives the same list type
                        // from every path.
                        YYRateData yyRateData = gson.fromJson(result, YYRateData.class);
                        List<YYRateData.ListBean> lists = yyRateData.getList();
                        getView().showData(lists);
                    }
                }

                @Override
                public void onFails(String msg) {
                    Log.i("news------>", "onFailure...msg=" + msg);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();

                    // A fixed JSON object with a Count of 11 and a list array of eleven entries,
                    // shaped like a success body; it goes through the same Gson parse and getList
                    // call as onSuccess.
                    String json = "{\"Count\":\"11\",\"list\":[{\"Country\":\"美国\",\"ColumnName\":\"联邦基金基准利率\",\"Value\":\"1.00%\",\"DataValuePre\":\"1.00%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-20\",\"NextDate\":\"2017-11-01\"},{\"Country\":\"欧元区\",\"ColumnName\":\"再融资利率\",\"Value\":\"0.00%\",\"DataValuePre\":\"0.00%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-07\",\"NextDate\":\"2017-10-26\"},{\"Country\":\"英国\",\"ColumnName\":\"官方银行利率\",\"Value\":\"0.25%\",\"DataValuePre\":\"0.25%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-14\",\"NextDate\":\"2017-11-02\"},{\"Country\":\"日本\",\"ColumnName\":\"无担保隔夜拆借利率\",\"Value\":\"-0.10%\",\"DataValuePre\":\"-0.10%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-21\",\"NextDate\":\"2017-10-31\"},{\"Country\":\"瑞士\",\"ColumnName\":\"3M LIBOR目标利率\",\"Value\":\"-1.25% - -0.25%\",\"DataValuePre\":\"-1.25% - -0.25%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-14\",\"NextDate\":\"2017-12-14\"},{\"Country\":\"加拿大\",\"ColumnName\":\"隔夜目标利率\",\"Value\":\"1.00%\",\"DataValuePre\":\"1.00%\",\"Change\":\"持平\",\"NowDate\":\"2017-10-25\",\"NextDate\":\"2017-12-06\"},{\"Country\":\"澳大利亚\",\"ColumnName\":\"现金利率\",\"Value\":\"1.50%\",\"DataValuePre\":\"1.50%\",\"Change\":\"持平\",\"NowDate\":\"2017-10-03\",\"NextDate\":\"2017-11-07\"},{\"Country\":\"新西兰\",\"ColumnName\":\"官方现金利率\",\"Value\":\"1.75%\",\"DataValuePre\":\"1.75%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-28\",\"NextDate\":\"2017-11-09\"},{\"Country\":\"丹麦\",\"ColumnName\":\"定存利率\",\"Value\":\"-0.75%\",\"DataValuePre\":\"-0.50%\",\"Change\":\"-25\",\"NowDate\":\"2015-02-05\",\"NextDate\":\"\"},{\"Country\":\"瑞典\",\"ColumnName\":\"附买回利率\",\"Value\":\"-0.50%\",\"DataValuePre\":\"-0.50%\",\"Change\":\"持平\",\"NowDate\":\"2017-07-04\",\"NextDate\":\"\"},{\"Country\":\"挪威\",\"ColumnName\":\"关键政策利率\",\"Value\":\"0.50%\",\"DataValuePre\":\"0.50%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-21\",\"NextDate\":\"2017-10-26\"}]}\n";
                    Gson gson = new Gson();
                    YYRateData yyRateData = gson.fromJson(json, YYRateData.class);
                    List<YYRateData.ListBean> lists = yyRateData.getList();
                    // The view receives these eleven entries through the same showData call as a
                    // real response, so it cannot tell them apart from server data.
                    getView().showData(lists);
                }

                @Override
                public void onError(String error) {
                    Log.i("news------>", "onError...msg=" + error);
                    //刷新完数据，把刷新布局隐藏
                    getView().hideLoadingDialog();

                    // Same literal as in onFails, written out again so this path shows the
                    // identical eleven entries; a change to one copy needs the same change to the
                    // other.
                    String json = "{\"Count\":\"11\",\"list\":[{\"Country\":\"美国\",\"ColumnName\":\"联邦基金基准利率\",\"Value\":\"1.00%\",\"DataValuePre\":\"1.00%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-20\",\"NextDate\":\"2017-11-01\"},{\"Country\":\"欧元区\",\"ColumnName\":\"再融资利率\",\"Value\":\"0.00%\",\"DataValuePre\":\"0.00%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-07\",\"NextDate\":\"2017-10-26\"},{\"Country\":\"英国\",\"ColumnName\":\"官方银行利率\",\"Value\":\"0.25%\",\"DataValuePre\":\"0.25%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-14\",\"NextDate\":\"2017-11-02\"},{\"Country\":\"日本\",\"ColumnName\":\"无担保隔夜拆借利率\",\"Value\":\"-0.10%\",\"DataValuePre\":\"-0.10%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-21\",\"NextDate\":\"2017-10-31\"},{\"Country\":\"瑞士\",\"ColumnName\":\"3M LIBOR目标利率\",\"Value\":\"-1.25% - -0.25%\",\"DataValuePre\":\"-1.25% - -0.25%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-14\",\"NextDate\":\"2017-12-14\"},{\"Country\":\"加拿大\",\"ColumnName\":\"隔夜目标利率\",\"Value\":\"1.00%\",\"DataValuePre\":\"1.00%\",\"Change\":\"持平\",\"NowDate\":\"2017-10-25\",\"NextDate\":\"2017-12-06\"},{\"Country\":\"澳大利亚\",\"ColumnName\":\"现金利率\",\"Value\":\"1.50%\",\"DataValuePre\":\"1.50%\",\"Change\":\"持平\",\"NowDate\":\"2017-10-03\",\"NextDate\":\"2017-11-07\"},{\"Country\":\"新西兰\",\"ColumnName\":\"官方现金利率\",\"Value\":\"1.75%\",\"DataValuePre\":\"1.75%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-28\",\"NextDate\":\"2017-11-09\"},{\"Country\":\"丹麦\",\"ColumnName\":\"定存利率\",\"Value\":\"-0.75%\",\"DataValuePre\":\"-0.50%\",\"Change\":\"-25\",\"NowDate\":\"2015-02-05\",\"NextDate\":\"\"},{\"Country\":\"瑞典\",\"ColumnName\":\"附买回利率\",\"Value\":\"-0.50%\",\"DataValuePre\":\"-0.50%\",\"Change\":\"持平\",\"NowDate\":\"2017-07-04\",\"NextDate\":\"\"},{\"Country\":\"挪威\",\"ColumnName\":\"关键政策利率\",\"Value\":\"0.50%\",\"DataValuePre\":\"0.50%\",\"Change\":\"持平\",\"NowDate\":\"2017-09-21\",\"NextDate\":\"2017-10-26\"}]}\n";
                    Gson gson = new Gson();
                    YYRateData yyRateData = gson.fromJson(json, YYRateData.class);
                    List<YYRateData.ListBean> lists = yyRateData.getList();
                    // Ends the error path by showing the parsed entries, so the view gets the same
                    // list here as it does from onFails.
                    getView().showData(lists);
                }
            });
        }
    }

}
