/*
 * Builds the lecture screen: five LiveListFragment pages in a ViewPager under a scrollable
 * TabLayout. tabStrs and urls are parallel arrays read by the same index, and each page receives
 * its list address and title as arguments under the keys url and name. Adding or reordering a tab
 * means editing both arrays together.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.FragmentViewPagerAdapter;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.LiveListFragment;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private String[] tabStrs = {"头条推荐","特别节目","汇市解码","财经观察","投资学堂"};
    private String[] urls = {ApiConfig.tttj, ApiConfig.tbjm, ApiConfig.hsjm,ApiConfig.cjgc,ApiConfig.tzxt};

    private ArrayList<String> titles = new ArrayList<>();
    private List<Fragment> newsChannelList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_live);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.colorPrimary)).init();
        newsChannelList = new ArrayList<>();
        initView();
    }

    private void initView() {
        ((TextView)findViewById(R.id.title_tv)).setText("讲堂");
        // INVISIBLE hides the back button but keeps its space in the title bar.
        findViewById(R.id.title_back).setVisibility(View.INVISIBLE);
        mViewPager =findViewById(R.id.mViewPager);
        mTabLayout =findViewById(R.id.tabs);
        // Keeps up to three pages on each side of the current one alive, so switching to a nearby
        // tab does not recreate it.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        LiveListFragment listFragment;
        for (int i = 0; i < tabStrs.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabStrs[i]));
            titles.add(tabStrs[i]);
            listFragment = new LiveListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url",urls[i]);
            bundle.putString("name",tabStrs[i]);
            listFragment.setArguments(bundle);
            newsChannelList.add(listFragment);
        }
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
                newsChannelList, titles);
        mViewPager.setAdapter(adapter);
        // This runs after setAdapter, so the tabs added in the loop are replaced by tabs built
        // from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);

    }

}
