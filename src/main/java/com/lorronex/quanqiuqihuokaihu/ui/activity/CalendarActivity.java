/*
 * Builds seven tabs, for today and the six days after it, each holding a CalendarDetailFragment
 * created with ApiConfig.CALENDAR followed by that day's yyyy-MM-dd date. Tab labels read MM-dd
 * plus a weekday from weeks. The fragment and title lists are handed in parallel to
 * FragmentViewPagerAdapter before the TabLayout is linked.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.FragmentViewPagerAdapter;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.CalendarDetailFragment;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 财经日历：从今天起七天，每天一个标签
 */
public class CalendarActivity extends BaseActivity {

    /**
     * Index 0 is Sunday because Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7;
     * subtracting one maps Saturday's 7 to 周六 at index 6.
     */
    private String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Filled only by initView; a second call would append seven more pages and titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        StatusBarUtils.setStatusBarColor(this);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("财经日历");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout mTab = findViewById(R.id.calendar_tabs);
        ViewPager mViewPager = findViewById(R.id.calendar_viewpager);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat titleFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            fragments.add(CalendarDetailFragment.newInstance(ApiConfig.CALENDAR + dateFormat.format(calendar.getTime())));
            titles.add(titleFormat.format(calendar.getTime()) + " " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            // Advanced after both uses so the first tab is today; adding to DAY_OF_MONTH rolls
            // over into the next month and year when needed.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Scrollable mode lets the seven tabs run past the screen width instead of being squeezed.
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Linking after setAdapter makes TabLayout create one tab per page, labelled from
        // getPageTitle.
        mTab.setupWithViewPager(mViewPager);
    }
}
