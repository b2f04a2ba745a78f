/*
 * Drives the home screen as the HomeView of a HomePresenter. One RecyclerView holds a header (a
 * banner, a two-page notice flipper and five shortcut entries) followed by the home feed rows. The
 * first onCreateView inflates the layout, binds views with ButterKnife, attaches the presenter and
 * requests the recommendation data and page 0 of the feed. Results come back through the HomeView
 * callbacks below, and pull-to-refresh asks for page 0 again. The inflated view is cached, so
 * later onCreateView calls reuse it instead of rebuilding it.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.HomeAdapter;
import com.lorronex.quanqiuqihuokaihu.adapter.StockTopAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.HomeData;
import com.lorronex.quanqiuqihuokaihu.bean.LiveData;
import com.lorronex.quanqiuqihuokaihu.bean.StockDetailData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.activity.CalendarActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.EconomicDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.LiveActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.RateActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.ShiBoActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.HomePresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.HomeView;
import com.lorronex.quanqiuqihuokaihu.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView, View.OnClickListener {
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.home_recyclerview)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private View view;
    private HomePresenter presenter;
    private Banner mBanner;
    private HomeAdapter adapter;
    private StockTopAdapter topAdapter;
    private ArrayList<String> imgList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    private List<HomeData.DataBean.BodyBean> dataList = new ArrayList<>();
    /**
     * Page index passed to getHomeData; every pull-to-refresh sets it back to 0.
     */
    private int curPage = 0;
    private List<StockDetailData.DataBean> topDatas = new ArrayList<>();
    private OnClickOtherListener onClickOtherListener;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view outlives its view lifecycle in this field, so the setup and the two
        // initial requests run only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, view);
            presenter = new HomePresenter();
            presenter.attachView(this);
            initView();
            presenter.getTTTJMData(ApiConfig.tttj);
            presenter.getHomeData(curPage);
        } else {
            // Reusing the cached view: it is bound again and detached from its old parent, because
            // a view can have only one parent and the returned view is added to the new container.
            unbinder = ButterKnife.bind(this, view);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView() {
        mRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until refreshData or showError turns it off.
                mRefresh.setRefreshing(true);
                curPage = 0;
                presenter.getHomeData(curPage);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The feed adapter shares dataList, which refreshData replaces in place. It is wrapped in
        // a HeaderViewAdapter so the header layout sits above the feed rows in the same list.
        adapter = new HomeAdapter(getActivity(), dataList);

        View viewTop = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_top, null);
        // Each of the five shortcuts reports to onClick, which chooses the activity by view id.
        viewTop.findViewById(R.id.home_ll_rate).setOnClickListener(this);
        viewTop.findViewById(R.id.home_ll_economic).setOnClickListener(this);
        viewTop.findViewById(R.id.home_ll_calendar).setOnClickListener(this);
        viewTop.findViewById(R.id.home_ll_video).setOnClickListener(this);
        viewTop.findViewById(R.id.home_ll_live).setOnClickListener(this);
        mBanner = viewTop.findViewById(R.id.home_banner);
        ViewFlipper mViewFlipper = viewTop.findViewById(R.id.marquee_view);

        // The two notice layouts become the flipper's two pages.
        View view1 = View.inflate(getActivity(), R.layout.layout_notify_1, null);
        View view2 = View.inflate(getActivity(), R.layout.layout_notify_2, null);
        mViewFlipper.addView(view1);
        mViewFlipper.addView(view2);
        HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(adapter);
        headerViewAdapter.addHeaderView(viewTop);
        mRecyclerView.setAdapter(headerViewAdapter);

        initStockView();
    }


    private void initStockView() {
        // showTopData relies on this adapter, so initView must have run before any top data
        // arrives.
        topAdapter = new StockTopAdapter(getActivity(), topDatas);
    }

    @Override
    public void showTopData(Object data) {
        // Unchecked cast of the presenter's result. topDatas is updated in place because
        // topAdapter holds that same list.
        List<StockDetailData.DataBean> datas = (List<StockDetailData.DataBean>) data;
        topDatas.clear();
        topDatas.addAll(datas);
        topAdapter.notifyDataSetChanged();

    }


    /**
     * Stops a pull-to-refresh, then hides the loading dialog and shows the message.
     */
    @Override
    public void showError(String msg) {
        mRefresh.setRefreshing(false);
        super.showError(msg);
    }

    @Override
    public void refreshData(Object data) {
        // Stops the spinner, then replaces the feed completely; a refresh returning 8 rows leaves
        // exactly 8 rows, however many were shown before.
        mRefresh.setRefreshing(false);
        List<HomeData.DataBean.BodyBean> lists = (List<HomeData.DataBean.BodyBean>) data;
        dataList.clear();
        dataList.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore(Object data) {

    }

    @Override
    public void showBanner(Object data) {
        // Builds image and title lists with matching indices, so banner position i maps back to
        // dataBeanList.get(i) in the click handler.
        final List<LiveData.DataBean> dataBeanList = (List<LiveData.DataBean>) data;
        imgList.clear();
        titleList.clear();
        for (LiveData.DataBean dataBean : dataBeanList) {
            String img = dataBean.getPicture();
            imgList.add(img);
            titleList.add(dataBean.getTitle());
        }
        initBanner(dataBeanList);
    }

    private void initBanner(final List<LiveData.DataBean> dataBeanList) {
        // Auto-plays every 2000 ms with the accordion transition and loads images through
        // GlideImageLoader; start() applies the settings chained before it.
        mBanner.setImages(imgList)
                .setBannerStyle(4)
                .setBannerAnimation(Transformer.Accordion)
                .setImageLoader(new GlideImageLoader())
                .setBannerTitles(titleList)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setIndicatorGravity(6)
                .start();
        mBanner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // Opens the tapped item in WebDataActivity, passing its title and URL as the
                // "title" and "webUrl" extras.
                Intent intent = new Intent(getActivity(), WebDataActivity.class);
                intent.putExtra("title", dataBeanList.get(position).getTitle());
                intent.putExtra("webUrl", dataBeanList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Routes each header shortcut by view id to its activity through
        // BaseFragment.startActivity(Class); ids without a case do nothing.
        switch (v.getId()) {
            case R.id.home_ll_rate://央行利率
                startActivity(RateActivity.class);
                break;
            case R.id.home_ll_economic://经济数据
                startActivity(EconomicDataActivity.class);
                break;
            case R.id.home_ll_calendar://财经日历
                startActivity(CalendarActivity.class);
                break;
            case R.id.home_ll_video://视频中心
                startActivity(ShiBoActivity.class);
                break;
            case R.id.home_ll_live://讲堂
                startActivity(LiveActivity.class);
                break;
        }
    }


    public void setOnClickOtherListener(OnClickOtherListener onClickOtherListener) {
        this.onClickOtherListener = onClickOtherListener;
    }

    public interface OnClickOtherListener {
        void onClickOther(int position);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the view bindings are released. unbinder is used
        // without a null check, so this relies on onCreateView having run.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
