/*
 * Shows one tab's list of LiveData items as the LiveView of a LivePresenter. onCreateView attaches
 * the presenter, reads the "url" and "name" arguments, builds the list and picks the request by
 * name. Three names get their own presenter call, and any other name goes to getLiveData with the
 * URL. Results arrive through refreshData, which replaces the rows, and loadMore, which appends
 * them. Both write into the one dataLists instance shared with the adapter, and onDestroy detaches
 * the presenter.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.LiveListAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.LiveData;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.LivePresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.LiveView;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseFragment implements LiveView {

    private View view;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefresh;
    private String url;
    private LiveListAdapter adapter;
    private LivePresenter livePresenter;
    private List<LiveData.DataBean> dataLists = new ArrayList<>();
    /**
     * Page passed to the first request; this class never changes it from 0.
     */
    private int curPage = 0;
    private int totalPage = 0;

    public LiveListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_list, container, false);
        livePresenter = new LivePresenter();
        livePresenter.attachView(this);
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        String name = bundle.getString("name");
        initView();
        Log.e("main----->", "url111=" + url);
        // Branches on the tab title. For example, "汇市解码" calls getHSJMData without the URL, while
        // "投资学堂" matches no branch and falls through to getLiveData with its URL.
        if ("头条推荐".equals(name)) {
            Log.e("main----->", "url222=" + url);
            livePresenter.getTTTJMData(url, curPage);
        } else if ("汇市解码".equals(name)) {
            livePresenter.getHSJMData(curPage);
        } else if ("财经观察".equals(name)) {
            livePresenter.getCJGCData(curPage);
        } else {
            livePresenter.getLiveData(url, curPage);
        }
        return view;
    }

    private void initView() {
        mRefresh = view.findViewById(R.id.refresh_view);
        mRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.redAccent);
        mRecyclerView = view.findViewById(R.id.hot_ware_list);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the spinner at once; it issues no new request.
                mRefresh.setRefreshing(false);
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.
                VERTICAL, false);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new LiveListAdapter(getActivity(), dataLists);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData(Object data) {
        mRefresh.setRefreshing(false);
        List<LiveData.DataBean> list = (List<LiveData.DataBean>) data;
        // Replaces the contents in place so the adapter, which was given this same list, sees the
        // new rows after the notify call.
        dataLists.clear();
        dataLists.addAll(list);
        adapter.notifyDataSetChanged();
        mRefresh.setRefreshing(false);
    }

    @Override
    public void loadMore(Object data) {
        mRefresh.setRefreshing(false);
        List<LiveData.DataBean> list = (List<LiveData.DataBean>) data;
        // Appends without clearing, so 10 shown rows plus a page of 10 gives 20.
        dataLists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Detaching stops the presenter from calling back into this destroyed fragment; the null
        // check and reset make a repeated onDestroy harmless.
        if (livePresenter != null) {
            livePresenter.detachView();
            livePresenter = null;
        }
        super.onDestroy();
    }
}
