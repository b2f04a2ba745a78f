/*
 * Hosts the news area: a three-tab strip driven by a ViewPager over home, flash-news and review
 * child fragments, plus two header buttons that open a web guide page and the live market screen.
 * onCreateView inflates and caches the root view once, and initView builds the tabs, child
 * fragments and adapter in that first pass only. Later calls bind the cached view again and detach
 * it from its old parent. The tabs array gives both the tab labels and the adapter's page titles,
 * so its length must match the fragments list.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.ui.activity.StockActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebStrategyActivity;

import java.util.ArrayList;

/**
 * Description 行情 【资讯】
 */

public class NewsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.news_tabs)
    TabLayout mTab;
    @BindView(R.id.news_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.title_rl_novice)
    RelativeLayout title_rl_novice;//新手入门

    @BindView(R.id.title_rl_stock)
    RelativeLayout title_rl_stock;//行情

    Unbinder unbinder;

    private View view;
    /**
     * Entry i labels page i; getPageTitle indexes it by position, so it needs at least as many
     * entries as fragments.
     */
    private String tabs[] = {"首页", "快讯", "点评"};
    /**
     * Filled once in initView; the adapter is handed this same list reference.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Reuse path: the first inflation's view is returned again, so initView is skipped;
        // running it twice would add the tabs and child fragments a second time.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_news, container, false);
            unbinder = ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }


    private void initView() {
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mTab.addTab(mTab.newTab().setText(tabs[0]));
        mTab.addTab(mTab.newTab().setText(tabs[1]));
        mTab.addTab(mTab.newTab().setText(tabs[2]));

        fragments.add(new HomeFragment());
        fragments.add(new TimeNewsFragment());
        fragments.add(new ReviewsFragment());
        // With three pages, a limit of 2 keeps both other pages alive from any position, so all
        // three child fragments stay created while swiping.
        mViewPager.setOffscreenPageLimit(2);//至少预加载2个页面
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, tabs);
        mViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager rebuilds the tab strip from the adapter's getPageTitle values and
        // keeps the selected tab and the current page in step, so the labels shown come from the
        // tabs array through the adapter.
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabsFromPagerAdapter(viewPagerAdapter);


        title_rl_novice.setOnClickListener(this);
        title_rl_stock.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_rl_novice://新手入门
                String url = "https://m.gwfx.hk/app/focus/39046.html";
                Intent intent = new Intent(getActivity(), WebStrategyActivity.class);
                intent.putExtra("title", "看懂K线");
                // Title and address travel to WebStrategyActivity as the "title" and "webUrl"
                // extras.
                intent.putExtra("webUrl", url);
                getActivity().startActivity(intent);
                break;

            case R.id.title_rl_stock://实时行情
                startActivity(new Intent(getActivity(), StockActivity.class));
                break;
        }
    }


    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }


    /**
     * FragmentPagerAdapter keeps each page it creates in the fragment manager and only detaches
     * pages that leave the offscreen range. getItem returns the instance built in initView for
     * that position.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private String titles[];

        public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> lists, String titles[]) {
            super(fm);
            this.fragments = lists;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list reports zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
