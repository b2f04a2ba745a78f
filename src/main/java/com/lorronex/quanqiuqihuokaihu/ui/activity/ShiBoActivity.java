/*
 * Shows a vertical list of live-video entries fetched through a LivePresenter, with
 * pull-to-refresh reloading from the first page. onCreate attaches the activity to the presenter
 * before initView, because initView ends by asking that presenter for page 0. Results come back
 * through the LiveView callbacks refreshData and loadMore. Both fill dataLists, the list handed to
 * ShiBoAdapter, and then notify the adapter. onDestroy detaches and drops the presenter.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.ShiBoAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.LiveData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.LivePresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.LiveView;
import com.lorronex.quanqiuqihuokaihu.utils.RecycleViewDivider;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *视频直播详情
 */

public class ShiBoActivity  extends BaseActivity implements LiveView {
    private TextView title_tv;
    private  LivePresenter livePresenter;
    private  SwipeRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private ShiBoAdapter adapter;
    /**
     * Handed to the adapter once at construction; the callbacks only clear and add to it, never
     * reassign it, before notifying the adapter.
     */
    private List<LiveData.DataBean> dataLists=new ArrayList<>();
    //默认请求的第一页page为0
    private int curPage=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shibo);
        StatusBarUtils.setStatusBarColor(this);
        livePresenter=new LivePresenter();
        // Must come before initView, which calls getLiveData on this presenter as its last step.
        livePresenter.attachView(this);
        initView();
    }

    private void  initView() {
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("视频中心");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {//关闭当前页面
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         mRefresh=this.findViewById(R.id.refresh_view);
         mRecyclerView=this.findViewById(R.id.hot_ware_list);
        mRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        /*
         * 设置下拉刷新监听器
         */
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mRefresh.setRefreshing(true);
                // Resetting the page means a pull always reloads the first page, whatever was
                // loaded before.
                curPage=0;
                livePresenter.getLiveData(ApiConfig.shibo, curPage);
            }
        });
      /*
         * 设置recyclerView
         */
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new ShiBoAdapter(this, dataLists);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置分割线间距
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.colorPrimaryBG_line)));
        mRecyclerView.setAdapter(adapter);

       // First load on opening the screen, with curPage still 0.
       livePresenter.getLiveData(ApiConfig.shibo, curPage);
    }

    @Override
    public void refreshData(Object data) {
        // Stops the spinner whether the load came from a pull or from the initial request.
        mRefresh.setRefreshing(false);
        // Unchecked cast: data must be a List, or a ClassCastException is thrown here; a null list
        // makes addAll below throw a NullPointerException.
        List<LiveData.DataBean> list= (List<LiveData.DataBean>) data;
        // Clear then add replaces every row, so a refresh drops any rows appended by loadMore.
        dataLists.clear();
        dataLists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore(Object data) {
        mRefresh.setRefreshing(false);
        List<LiveData.DataBean> list= (List<LiveData.DataBean>) data;
        // Appends without clearing; curPage is not advanced here or anywhere in this class.
        dataLists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The null check and reset mean the presenter is detached at most once.
        if(livePresenter!=null){
            livePresenter.detachView();
            livePresenter=null;
        }
        super.onDestroy();
    }
}
