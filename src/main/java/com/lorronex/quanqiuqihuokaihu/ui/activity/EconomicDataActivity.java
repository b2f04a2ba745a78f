/*
 * Shows economic data as scrollable tabs. onCreate binds the views, sets up the tab strip and then
 * requests the navigation JSON. On success Gson parses the reply, only its first data group is
 * used, and each item in that group becomes one EconomicDataFragment page titled with the item's
 * name. The loading dialog opens in onStart and closes on every outcome; failures are only logged.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.EconomicData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.EconomicDataFragment;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 经济数据
 */

public class EconomicDataActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_back)
    RelativeLayout title_back;
    @BindView(R.id.economic_data_tabs)
    TabLayout mTab;
    @BindView(R.id.economic_data_viewpager)
    ViewPager mViewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up
        // inside it.
        setContentView(R.layout.activity_economic_data);
        StatusBarUtils.setStatusBarColor(this);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        title_tv.setText("经济数据");
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Because the tabs are linked to the pager before any adapter exists, they are rebuilt
        // from getPageTitle once initData sets the adapter.
        mTab.setupWithViewPager(mViewPager);
    }

    private void getData() {
        new VolleyUtils().startSocketThread(ApiConfig.ECONOMIC_DATA)
                .addCallBack(new VolleyUtils.CallBack() {
                    @Override
                    public void onStart(String result) {
                        Log.i("data----->","start... ");
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.i("data------>","onSuccess...result="+result);
                        hideLoadingDialog();
                        Gson gson=new Gson();
                        EconomicData economicData=gson.fromJson(result,EconomicData.class);
                        // Only the first group is read; an empty data list makes get(0) throw
                        // here.
                        EconomicData.DataBean dataBean=economicData.getData().get(0);
                        initData(dataBean);
                    }

                    @Override
                    public void onFails(String result) {
                        Log.i("data------>","onFailure...msg="+result);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(String result) {
                        Log.i("data------>","onError...msg="+result);
                        hideLoadingDialog();
                    }
                });
    }

    private void initData(EconomicData.DataBean dataBean) {
        List<EconomicData.DataBean.ItemsBeanX> items=dataBean.getItems();
        // Clearing both lists first stops a repeated call from doubling the pages. fragments and
        // titles stay aligned by index: three items give pages 0 to 2, titled by items 0 to 2.
        titles.clear();
        fragments.clear();
        for(int i=0;i<items.size();i++){
            EconomicData.DataBean.ItemsBeanX itemsBeanX=items.get(i);
            fragments.add(EconomicDataFragment.newInstance(itemsBeanX));
            String name=items.get(i).getName();
            mTab.addTab(mTab.newTab().setText(name));
            titles.add(name);
        }
        // The adapter holds references to these same lists, not copies, so later changes to them
        // are visible to it.
        MyViewPagerAdapter viewPagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mViewPager.setAdapter(viewPagerAdapter);
    }


    /**
     * getItem and getPageTitle index both lists by the same position, so the two lists must be the
     * same length.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private ArrayList<String> titles;

        public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> lists,ArrayList<String> title) {
            super(fm);
            this.fragments = lists;
            this.titles = title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
