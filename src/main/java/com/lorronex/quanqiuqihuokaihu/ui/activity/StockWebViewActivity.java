/*
 * Shows one instrument's detail: a latest-price panel and a line chart of prices over a period
 * picked from three tabs. onCreate binds views, then initView reads id and title from the
 * launching Intent and initTab sets the default period and prepares the chart. Only after that do
 * getData and getPriceData send their requests, since both URLs use id and the chart URL also uses
 * time. Each request reports through a VolleyUtils.CallBack. On success the JSON is parsed with a
 * lazily created Gson and passed to initStock for the chart or initPrice for the panel. Picking
 * another tab changes time and fetches the chart again.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.StockKData;
import com.lorronex.quanqiuqihuokaihu.bean.StockPriceData;
import com.lorronex.quanqiuqihuokaihu.utils.ChartUtils;
import com.lorronex.quanqiuqihuokaihu.utils.CommonUtils;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

public class StockWebViewActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.title_tv) TextView mTitle;//标题
    @BindView(R.id.title_back)
    RelativeLayout title_back;//返回
    @BindView(R.id.stock_web_tab)
    TabLayout mTab;//时间段选择
    @BindView(R.id.stock_web_chart) LineChart mChart; //线图
    /**
     * Taken from the Intent extra "id"; if it is absent this is null and both URLs carry the text
     * "null".
     */
    private   String  id;
    /**
     * Sent as the datetime parameter of the chart request; set by initTab and changed by
     * onTabSelected.
     */
    private   String  time;
    private   String  title;
    /**
     * Shared by both request callbacks and created on the first successful response.
     */
    private   Gson  gson;

    @BindView(R.id.stock_web_tv_mr)
    TextView  stock_web_tv_mr;//买入
    @BindView(R.id.stock_web_tv_mc)
    TextView  stock_web_tv_mc;//卖出
    @BindView(R.id.stock_web_tv_price)
    TextView  stock_web_tv_price;//价格
    @BindView(R.id.stock_web_tv_open)
    TextView  stock_web_tv_open;//开盘
    @BindView(R.id.stock_web_tv_height)
    TextView  stock_web_tv_height;//最高
    @BindView(R.id.stock_web_tv_low)
    TextView  stock_web_tv_low;//最低
    @BindView(R.id.stock_web_tv_updown)
    TextView  stock_web_tv_updown;//涨跌
    @BindView(R.id.stock_web_tv_updownrate)
    TextView  stock_web_tv_updownrate;//涨跌幅
    @BindView(R.id.stock_web_tv_time)
    TextView  stock_web_tv_time;//时间

    /**
     * Reused across period changes: getData empties it so a new period's points do not pile onto
     * the old ones.
     */
    private List<Entry> values ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_web_view);
        StatusBarUtils.setStatusBarColor(this);
        ButterKnife.bind(this);
        initView();
        // initTab must run before getData, otherwise time is still null when the chart URL is
        // built.
        initTab();
        getData();
        getPriceData();
    }

    private void initView() {
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        title=intent.getStringExtra("title");
        mTitle.setText(title);
        title_back.setOnClickListener(new View.OnClickListener() {//关闭当前页面
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab() {
        time="0600";
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mTab.addTab(mTab.newTab().setText("24小时"));
        mTab.addTab(mTab.newTab().setText("48小时"));
        mTab.addTab(mTab.newTab().setText("72小时"));
        // The listener is added after the tabs; the first added tab is already selected, so no
        // extra chart request fires here.
        mTab.addOnTabSelectedListener(this);
        // Runs after initView because it needs the title read from the Intent.
        ChartUtils.initChart(this,mChart, title);
    }


    /**
     * 获取  实时价格 信息
     */
    private void getPriceData() {
        String url="http://quotes.example:9300/ifuture/getFutureDetail?id="+id;
        Log.i("main------>","getPriceData id="+id);
        new VolleyUtils().startSocketThread(url).addCallBack(new VolleyUtils.CallBack() {
            @Override
            public void onStart(String result) {
                // Unlike the chart request, onStart here only logs and shows no loading dialog.
                Log.e("main-------->"," onStart=="+result);

            }

            @Override
            public void onSuccess(String result) {
                Log.e("main-------->"," result=="+result);
                hideLoadingDialog();
                if(gson==null){
                    gson=new Gson();
                }
                StockPriceData stockPriceData=gson.fromJson(result, StockPriceData.class);
                initPrice(stockPriceData);

            }

            @Override
            public void onFails(String result) {
                Log.e("main-------->"," onFails=="+result);
                hideLoadingDialog();
            }

            @Override
            public void onError(String result) {
                Log.e("main-------->","onError=="+result);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 显示 实时价格
     * @param stockPriceData
     */
    private void initPrice(StockPriceData stockPriceData) {
        String status=stockPriceData.getStatus();
        // Only status "0" updates the panel; any other status, including null, leaves the previous
        // text in place.
        if("0".equals(status)){
            StockPriceData.DataBean data= stockPriceData.getData();
            stock_web_tv_price.setText(""+data.getP());
            stock_web_tv_updown.setText(""+data.getMargin());
            // The rate is wrapped as, for example, getMp() 1.5 giving "[1.5%]".
            stock_web_tv_updownrate.setText("["+data.getMp()+"%]");
            // The raw timestamp is turned into display text by CommonUtils.parseTime.
            stock_web_tv_time.setText(CommonUtils.parseTime(data.getT()));

            stock_web_tv_open.setText("开盘:"+data.getO());
            stock_web_tv_mr.setText("买入:"+data.getB());
            stock_web_tv_mc.setText("卖出:"+data.getS());
            stock_web_tv_height.setText("最高:"+data.getH());
            stock_web_tv_low.setText("最低:"+data.getL());
        }
    }


    /**
     * 获取K线数据
     */
    private void getData() {
        // Created on the first call and cleared on later ones, so the chart always shows one
        // period only.
        if(values==null){
            values=new ArrayList<>();
        }else{
            values.clear();
        }

        String url="http://quotes.example:9300/ifuture/getFutureTrend?id="+id+"&datetime="+time;

        Log.e("main-------->","K线 url="+url);
        new VolleyUtils().startSocketThread(url).addCallBack(new VolleyUtils.CallBack() {

            @Override
            public void onStart(String result) {
                Log.e("main-------->","K线 onStart=="+result);
                // Shown when the request starts; each of the three outcomes below hides it again.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                Log.e("main-------->","K线 onSuccess=="+result);
                hideLoadingDialog();
                if(gson==null){
                    gson=new Gson();
                }
                StockKData stockKData=gson.fromJson(result, StockKData.class);
                initStock(stockKData);
            }

            @Override
            public void onFails(String result) {
                Log.e("main-------->","onFails=="+result);
                hideLoadingDialog();
            }

            @Override
            public void onError(String result) {
                Log.e("main-------->","onError=="+result);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 画折线
     * @param stockKData
     */
    private void initStock(StockKData stockKData) {
        // The outer list holds one series per period segment; the inner lists hold that series'
        // price points.
        List<StockKData.DataBeanX> dataList=stockKData.getData();
        int x=0;
        for(StockKData.DataBeanX db:dataList){
            List<StockKData.DataBeanX.DataBean> data=db.getData();
            for (int i=0;i<data.size();i++){
                Entry entry=new Entry();
                // X runs on across the series, so each series follows the one before it.
                entry.setX(x++);
                entry.setY(data.get(i).getP());
                // The point's timestamp rides along as the entry's data object.
                entry.setData(data.get(i).getT());
                values.add(entry);
            }
        }
        // The X range is set by series count: 600 for one series, 1200 for two, 1800 for three.
        if(dataList.size()==1){
            mChart.getXAxis().setAxisMaximum(600f);
        }else if(dataList.size()==2){
            mChart.getXAxis().setAxisMaximum(1200f);
        }else{
            mChart.getXAxis().setAxisMaximum(1800f);
        }

        // The X axis starts at 0 because the first point gets x = 0.
        mChart.getXAxis().setAxisMinimum(0f);
        // Hands the filled list to the chart helper to redraw.
        ChartUtils.notifyDataSetChanged(mChart, values);
    }




    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions 0, 1 and 2 send one, two and three comma-joined segments; onTabReselected
        // does nothing, so tapping the current tab sends no request.
        switch (tab.getPosition()){
            case 0:
                time="0600";
                getData();
                break;
            case 1:
                time="0600,0600";
                getData();
                break;
            case 2:
                time="0600,0600,0600";
                getData();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
