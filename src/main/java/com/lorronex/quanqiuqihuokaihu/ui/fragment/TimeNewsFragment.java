/*
 * Shows a vertical list of news items fetched from the ApiConfig.TIME_NEWS address. onCreateView
 * inflates the layout, attaches a NewsPresenter, sets up the RecyclerView and its adapter over
 * valueList, then starts the request. The presenter delivers results through showData, which swaps
 * the list contents in place and refreshes the adapter. Every call to onCreateView inflates afresh
 * and issues a new request.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.TimeNewsAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.TimeNewsData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.NewsPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.NewsView;

import java.util.ArrayList;
import java.util.List;

public class TimeNewsFragment extends BaseFragment implements NewsView {

    private View rootView;
    private NewsPresenter newsPresenter;
    private RecyclerView mRecyclerView;
    private TimeNewsAdapter timeNewsAdapter;
    /**
     * One list instance shared with timeNewsAdapter; it is changed in place, never reassigned, so
     * the adapter keeps seeing it.
     */
    private List<TimeNewsData.ValueBean> valueList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_time_news, container, false);
        newsPresenter = new NewsPresenter();
        newsPresenter.attachView(this);
        // initView must run before the request so timeNewsAdapter exists by the time showData is
        // called.
        initView();
        newsPresenter.getTimeNewsData(ApiConfig.TIME_NEWS);
        return rootView;
    }

    private void initView() {
        mRecyclerView = rootView.findViewById(R.id.time_news_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        timeNewsAdapter = new TimeNewsAdapter(getActivity(), valueList);
        mRecyclerView.setAdapter(timeNewsAdapter);
    }

    @Override
    public void showData(Object data) {
        // Unchecked cast; for example, a payload of 10 items replaces whatever was shown before,
        // leaving exactly 10 rows.
        List<TimeNewsData.ValueBean> lists = (List<TimeNewsData.ValueBean>) data;
        valueList.clear();
        valueList.addAll(lists);
        timeNewsAdapter.notifyDataSetChanged();
    }

}
