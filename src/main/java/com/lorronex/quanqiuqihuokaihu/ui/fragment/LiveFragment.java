/*
 * Hosts three tabbed list pages. For each tab title it creates a LiveListFragment whose arguments
 * carry the matching URL as "url" and the title as "name". The pages and titles then go to a
 * FragmentViewPagerAdapter on the child fragment manager, and the TabLayout is linked to the
 * pager.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.FragmentViewPagerAdapter;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {
    private View rootView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private String[] tabStrs = new String[]{"财经观察", "汇市解码", "投资学堂"};
    /**
     * Index-aligned with tabStrs: tab i gets urls[i], so both arrays must keep the same length.
     */
    private String[] urls = {ApiConfig.cjgc, ApiConfig.hsjm, ApiConfig.tzxt};
    private ArrayList<String> titles = new ArrayList<>();
    private List<Fragment> newsChannelList = new ArrayList<Fragment>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        mViewPager = rootView.findViewById(R.id.mViewPager);
        mTabLayout = rootView.findViewById(R.id.tabs);
        // Keeps two pages on each side alive, so with three tabs no page is destroyed while
        // swiping between them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Clearing first stops a recreated view from doubling the titles and pages.
        titles.clear();
        newsChannelList.clear();
        for (int i = 0; i < tabStrs.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabStrs[i]));
            titles.add(tabStrs[i]);
            LiveListFragment listFragment = new LiveListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", urls[i]);
            bundle.putString("name", tabStrs[i]);
            listFragment.setArguments(bundle);
            newsChannelList.add(listFragment);
        }
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), newsChannelList, titles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter, replacing the tabs added in
        // the loop.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
