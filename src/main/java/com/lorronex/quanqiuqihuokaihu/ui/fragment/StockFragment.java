/*
 * Shows a title bar and a scrollable tab strip over a ViewPager with one StockDetailFragment page
 * per exchange entry delivered by StockPresenter. On first creation it inflates and binds the
 * layout, attaches the presenter, prepares the views and requests title data. The presenter
 * answers through showData, which builds the page fragments and tabs and then installs the pager
 * adapter. The inflated view is cached in a field, so a later onCreateView rebinds and returns
 * that same view without creating a new presenter or loading again. showTopData refills the list
 * held by topAdapter.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.StockTopAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.StockDetailData;
import com.lorronex.quanqiuqihuokaihu.bean.StockTitleData;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.StockPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.StockView;

import java.util.ArrayList;
import java.util.List;

public class StockFragment extends BaseFragment implements StockView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_iv)
    ImageView title_iv;

    @BindView(R.id.stock_tab)
    TabLayout mTab;
    @BindView(R.id.stock_viewpager)
    ViewPager mViewPager;

    /**
     * Cached root view, non-null after the first inflation; it outlives view destruction, which is
     * what lets onCreateView take the reuse branch.
     */
    private View view;
    Unbinder unbinder;
    private StockPresenter stockPresenter;
    /**
     * Page fragments in tab order; getItem indexes straight into this list, so its size must match
     * the titles list passed to setViewPager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private StockTopAdapter topAdapter;
    /**
     * One list instance shared with topAdapter; it is refilled in place so the adapter sees the
     * new rows.
     */
    private List<StockDetailData.DataBean> topDatas = new ArrayList<>();
    private FragmentPagerAdapter viewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // Reuse the cached view: detach it from its old parent before returning it
            unbinder = ButterKnife.bind(this, view);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        } else {
            // First creation: the presenter is attached and initView runs before getTitleData, so
            // callbacks find bound widgets and a non-null topAdapter.
            view = inflater.inflate(R.layout.fragment_stock, container, false);
            unbinder = ButterKnife.bind(this, view);

            stockPresenter = new StockPresenter();
            stockPresenter.attachView(this);
            initView();
            stockPresenter.getTitleData();
            return view;
        }

    }

    private void initView() {
        title_tv.setText("行情");
        title_iv.setVisibility(View.GONE);
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        topAdapter = new StockTopAdapter(getActivity(), topDatas);
    }

    @Override
    public void showTopData(Object data) {
        // Unchecked cast of the presenter's payload; any other payload type throws
        // ClassCastException here.
        List<StockDetailData.DataBean> datas = (ArrayList<StockDetailData.DataBean>) data;
        topDatas.clear();
        topDatas.addAll(datas);
        topAdapter.notifyDataSetChanged();

    }

    @Override
    public void showData(Object data) {
        ArrayList<StockTitleData.DataBean> datas = (ArrayList<StockTitleData.DataBean>) data;
        fragments.clear();
        for (int i = 0; i < datas.size(); i++) {
            // For example, three entries give three StockDetailFragment pages keyed by their
            // bourse codes and three tabs labelled with their bourse names.
            StockDetailFragment fragment = StockDetailFragment.newInstance(datas.get(i).getBoursecode());
            fragments.add(fragment);
            mTab.addTab(mTab.newTab().setText(datas.get(i).getBoursename()));
        }
        setViewPager(datas);
    }

    private void setViewPager(ArrayList<StockTitleData.DataBean> datas) {
        // The adapter reads fragments and datas on each call, so both lists must stay the same
        // length; getPageTitle supplies the names the tabs show.
        viewPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return datas.get(position).getBoursename();
            }
        };
        mViewPager.setAdapter(viewPagerAdapter);
        // Links tab taps to page changes and page swipes to tab selection, taking the tab labels
        // from the adapter's page titles.
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabsFromPagerAdapter(viewPagerAdapter);
    }

    @Override
    public void onDestroy() {
        // Detaching lets later network callbacks find no attached view; unbinding then clears the
        // widget fields.
        if (stockPresenter != null) {
            stockPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
