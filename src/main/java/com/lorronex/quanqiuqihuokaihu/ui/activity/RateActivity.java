/*
 * Lists central-bank rates in a vertical RecyclerView. onCreate attaches this activity to a
 * NewsPresenter, builds the list around an empty valueList, then asks the presenter to fetch the
 * rate page. Results come back through showData, which refills that same list and tells the
 * adapter to redraw.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.RateAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.YYRateData;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.NewsPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.NewsView;
import com.lorronex.quanqiuqihuokaihu.utils.RecycleViewDivider;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class RateActivity extends BaseActivity implements NewsView {

    private View rootView;
    private RecyclerView mRecyclerView;
    private RateAdapter adapter;
    private List<YYRateData.ListBean> valueList = new ArrayList<>();
    private NewsPresenter newsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        StatusBarUtils.setStatusBarColor(this);
        newsPresenter = new NewsPresenter();
        // Attached before getRateData so the presenter has a view to deliver results to through
        // showData.
        newsPresenter.attachView(this);
        initView();                            // 控件初始化、列表数据设置
        String rateUrl = "http://i.fx168.com/fx168app3/BaseRatePageCache.aspx?EquipmentID=YOUR_EQUIPMENT_ID";
        newsPresenter.getRateData(rateUrl);
    }

    private void initView() {
        TextView textView = findViewById(R.id.title_tv);
        textView.setText("央行利率");
        RelativeLayout title_back = findViewById(R.id.title_back);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.rate_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Separates rows with a 10-unit vertical divider in the line colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 10,
                getResources().getColor(R.color.colorPrimaryBG_line)));
        // valueList is handed to the adapter here, and showData refills it in place instead of
        // assigning a new list to the field.
        adapter = new RateAdapter(this, valueList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showData(Object data) {
        // The unchecked cast expects a List of YYRateData.ListBean; any other type passed in
        // throws ClassCastException.
        List<YYRateData.ListBean> lists = (List<YYRateData.ListBean>) data;
        // Clearing first means a second delivery replaces the rows rather than appending to them.
        valueList.clear();
        valueList.addAll(lists);
        adapter.notifyDataSetChanged();
    }
}
