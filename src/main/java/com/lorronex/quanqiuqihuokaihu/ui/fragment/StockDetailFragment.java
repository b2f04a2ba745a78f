/*
 * Lists the quote rows of one exchange category. newInstance stores the exchange code in the
 * arguments, and onCreateView reads it back, sets up the RecyclerView and requests
 * ApiConfig.STOCK_TAB_DETAIL with the code appended. The callback shows and hides a loading
 * dialog, parses the JSON body with Gson and passes it to showData. showData drops the first four
 * rows and installs a new adapter on each success.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.StockDetailAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.StockDetailData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.utils.ToastUtil;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 行情详情 Tab 行情分类
 */

public class StockDetailFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance, which writes the code, and onCreateView, which reads it.
     */
    private static String KEY = "boursecode";

    @BindView(R.id.stock_detail_recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private View view;

    private String bourseCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_stock_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Expects the fragment to come from newInstance; without arguments, getArguments() returns
        // null and this call throws.
        bourseCode = getArguments().getString(KEY);
        initView();
        getData();

        return view;
    }


    private void initView() {
        //设置Recyclerview布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }


    private void getData() {
        Log.e("main-------->", " ApiConfig.STOCK_TAB_DETAIL+bourseCode==" + ApiConfig.STOCK_TAB_DETAIL + bourseCode);
        // Every outcome after onStart calls hideLoadingDialog, so the dialog opened there is
        // closed on success, failure and error alike.
        new VolleyUtils().startSocketThread(ApiConfig.STOCK_TAB_DETAIL + bourseCode).addCallBack(new VolleyUtils.CallBack() {
            @Override
            public void onStart(String result) {
                Log.e("main-------->", " onStart==" + result);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                // onDestroy has unbound the views: a late answer has nowhere to go.
                if (mRecyclerView == null) {
                    return;
                }
                Gson gson = new Gson();
                StockDetailData stockDetailData = gson.fromJson(result, StockDetailData.class);
                showData(stockDetailData);
            }

            @Override
            public void onFails(String result) {
                Log.e("main-------->", " onFails==" + result);
                hideLoadingDialog();
            }

            @Override
            public void onError(String result) {
                Log.e("main-------->", "onError==" + result);
                hideLoadingDialog();
            }
        });
    }


    private void showData(StockDetailData stockDetailData) {
        // Status arrives as a string, and parseInt throws NumberFormatException if it is not
        // numeric. Only status 0 with a non-empty list counts as data.
        int status = Integer.parseInt(stockDetailData.getStatus());
        if (status == 0 && stockDetailData.getData().size() > 0) {
            List<StockDetailData.DataBean> dataBeans = stockDetailData.getData();
            ArrayList<StockDetailData.DataBean> newDataBeans = new ArrayList<>();
            newDataBeans.clear();
            // Rows from index 4 onward are kept: 10 rows show 6, indices 4 to 9. With 1 to 4 rows
            // the list comes out empty, yet no toast appears because the size check above passed.
            for (int i = 4; i < dataBeans.size(); i++) {//跳过前4条
                newDataBeans.add(dataBeans.get(i));
            }
            initRecyclerView(newDataBeans);
        } else {
            ToastUtil.showToast("没有数据了哦");
        }
    }


    /**
     * Each response gets a new adapter that replaces the previous one.
     */
    private void initRecyclerView(List<StockDetailData.DataBean> dataBeans) {
        StockDetailAdapter adapter = new StockDetailAdapter(getActivity(), dataBeans);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Puts the code into the arguments Bundle, which the framework restores when it recreates the
     * fragment; a constructor parameter would be lost.
     */
    public static StockDetailFragment newInstance(String code) {
        StockDetailFragment f = new StockDetailFragment();
        Bundle b = new Bundle();
        b.putString(KEY, code);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
