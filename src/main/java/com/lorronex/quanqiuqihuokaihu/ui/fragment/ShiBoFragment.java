/*
 * Shows the video-broadcast centre: a pull-to-refresh list fed by a LivePresenter, with this
 * fragment attached as its LiveView. onCreateView inflates a fresh layout, attaches the presenter
 * and calls initView. initView sets the title, hides the back button, wires the refresh listener
 * and adapter, and requests page 0. The presenter answers through refreshData, which replaces the
 * rows, or loadMore, which appends to them; both stop the refresh spinner.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.ShiBoAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.LiveData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.LivePresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.LiveView;
import com.lorronex.quanqiuqihuokaihu.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ShiBoFragment extends BaseFragment implements LiveView {

    private View view;
    private TextView title_tv;

    private SwipeRefreshLayout mRefresh;//刷新
    private RecyclerView mRecyclerView;
    private LivePresenter livePresenter;
    private ShiBoAdapter adapter;
    private List<LiveData.DataBean> dataLists = new ArrayList<>();
    /**
     * Page index passed to getLiveData; a pull-to-refresh resets it to 0 before requesting.
     */
    private int curPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shibo, container, false);
        livePresenter = new LivePresenter();
        livePresenter.attachView(this);

        initView();

        return view;
    }


    private void initView() {

        title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText("视播中心");
        // INVISIBLE rather than GONE keeps the back button's space, so the title stays where the
        // layout places it.
        view.findViewById(R.id.title_back).setVisibility(View.INVISIBLE);

        mRefresh = view.findViewById(R.id.refresh_view);
        mRecyclerView = view.findViewById(R.id.hot_ware_list);

        // The refresh spinner cycles through these three colours.
        mRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefresh.setRefreshing(true);
                curPage = 0;
                livePresenter.getLiveData(ApiConfig.shibo, curPage);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//Recyclerview布局管理器
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);


        adapter = new ShiBoAdapter(getActivity(), dataLists);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a divider between vertical items, with a size argument of 10 and the
        // colorPrimaryBG_line colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.colorPrimaryBG_line)));
        mRecyclerView.setAdapter(adapter);

        // The first load is requested only after the adapter is attached, so a response always has
        // an adapter to notify.
        livePresenter.getLiveData(ApiConfig.shibo, curPage);
    }


    @Override
    public void refreshData(Object data) {
        mRefresh.setRefreshing(false);
        List<LiveData.DataBean> list = (List<LiveData.DataBean>) data;
        // Replaces rather than appends: a refresh that receives 20 items when 40 are shown leaves
        // 20.
        dataLists.clear();
        dataLists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore(Object data) {
        mRefresh.setRefreshing(false);
        List<LiveData.DataBean> list = (List<LiveData.DataBean>) data;
        // Appends to the current rows: 20 shown plus 10 received gives 30.
        dataLists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (livePresenter != null) {
            livePresenter.detachView();
            livePresenter = null;
        }
        super.onDestroy();
    }
}
