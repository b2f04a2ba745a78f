/*
 * Builds the market screen: a title bar and a scrollable TabLayout tied to a ViewPager holding one
 * StockDetailFragment per exchange. onCreate binds the views with ButterKnife and attaches a
 * StockPresenter before initView and getData, since getData asks that presenter for the exchange
 * list. The list arrives through showData, which builds fragments and tabs and then installs the
 * pager adapter. showTopData refills topDatas for the StockTopAdapter. onDestroy detaches the
 * presenter and releases the bindings.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.StockTopAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.StockDetailData;
import com.lorronex.quanqiuqihuokaihu.bean.StockTitleData;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.StockDetailFragment;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.StockPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.StockView;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情
 */

public class StockActivity extends BaseActivity implements StockView{
    /**
     * Set in onCreate and unbound in onDestroy, so onDestroy relies on onCreate having reached the
     * bind call.
     */
    Unbinder unbinder;
    @BindView(R.id.title_tv)
    TextView  title_tv;//标题
    @BindView(R.id.title_back)
    RelativeLayout title_back;//返回
    @BindView(R.id.stock_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.stock_tab)
    TabLayout mTab;

    private View view;
    /**
     * The pager adapter reads this list on every getItem and getCount, so its size is the page
     * count and its order the page order.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private FragmentPagerAdapter viewPagerAdapter;
    private StockPresenter stockPresenter;
    //top
    private   StockTopAdapter topAdapter;
    private List<StockDetailData.DataBean> topDatas=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stock);
        StatusBarUtils.setStatusBarColor(this);
         // Binding has to precede initView, which uses title_tv, title_back and mTab; before this
         // call they are null.
         unbinder = ButterKnife.bind(this);
        stockPresenter=new StockPresenter();
        stockPresenter.attachView(this);
        initView();
        getData();
    }

    private void initView() {
        title_tv.setText("行情");
        title_back.setOnClickListener(new View.OnClickListener() {//关闭当前页面
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Scrollable mode lets many exchange tabs overflow sideways instead of being squeezed to
        // fit.
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        topAdapter = new StockTopAdapter(this, topDatas);
    }

    private void getData(){
        stockPresenter.getTitleData();
    }


    @Override
    public void showTopData(Object data) {
        // Unchecked cast; the contents are replaced with clear then addAll before the adapter is
        // told to redraw.
        List<StockDetailData.DataBean> datas= (List<StockDetailData.DataBean>) data;
        topDatas.clear();
        topDatas.addAll(datas);
        topAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(Object data) {
        // The cast is to ArrayList, not List, so any other List implementation throws a
        // ClassCastException here.
        final ArrayList<StockTitleData.DataBean> datas= (ArrayList<StockTitleData.DataBean>) data;
        fragments.clear();
        for (int i=0;i<datas.size();i++){
            // Index i ties together the fragment (built from the exchange code), the tab text and,
            // later, the page title (both the exchange name).
            StockDetailFragment fragment=StockDetailFragment.newInstance(datas.get(i).getBoursecode());
            fragments.add(fragment);
            mTab.addTab(mTab.newTab().setText(datas.get(i).getBoursename()));
        }
        // datas is passed on so getPageTitle can look names up by position; those positions match
        // fragments because both come from the loop above.
        setViewPager(datas);
    }

    /**
     * 设置viewPager
     * @param datas
     */
    private void setViewPager(final ArrayList<StockTitleData.DataBean> datas) {
        viewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                //根据position返回fragment
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public  CharSequence getPageTitle(int position) {
                //显示对应的交易所名称
                return datas.get(position).getBoursename();
            }
        };
        mViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab
        // selection and the current page in step.
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabsFromPagerAdapter(viewPagerAdapter);

    }


    @Override
    public void onDestroy() {
        if(stockPresenter!=null){
            stockPresenter.detachView();
        }
        // Clears the ButterKnife-bound fields before the activity finishes its own teardown.
        unbinder.unbind();
        super.onDestroy();
    }

}
