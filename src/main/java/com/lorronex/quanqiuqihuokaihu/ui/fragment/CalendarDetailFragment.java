/*
 * Shows the calendar entries for one date in a vertical list. newInstance stores the date in the
 * arguments. onCreateView inflates the layout, sets up the list and requests that date's data
 * through VolleyUtils. The callback shows the loading dialog when the request starts. On success
 * it parses the JSON reply with Gson into CalendarData and binds it to a new adapter. On failure
 * or error it hides the list and shows a text view that retries the request when tapped; tapping a
 * row offers its URL to the system share chooser.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.CalendarDetailAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.CalendarData;
import com.lorronex.quanqiuqihuokaihu.utils.RecycleViewDivider;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.List;

public class CalendarDetailFragment extends BaseFragment {


    private View view;
    private RecyclerView mRecyclerView;
    private CalendarDetailAdapter dataAdapter;
    private TextView calendar_tv_nothing;

    public CalendarDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The date travels in the "date" argument, which the framework keeps across fragment
     * recreation; getData reads it back under the same key.
     */
    public static CalendarDetailFragment newInstance(String date){
        CalendarDetailFragment fragment =new CalendarDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params are applied. The view is kept
        // in a field because initView finds its children through it.
        view = inflater.inflate(R.layout.fragment_calendar_detail, null);
        // Initialised with the host activity before getData issues its request.
        VolleyUtils.init(getActivity());
        initView();
        getData();
        return view;
    }

    private void initView() {
        calendar_tv_nothing = view.findViewById(R.id.calendar_tv_nothing);
        mRecyclerView = view.findViewById(R.id.calendar_detail_recyclerview);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10,
                getResources().getColor(R.color.colorPrimaryBG_line)));

    }

    /**
     * Sends the URL as plain text through ACTION_SEND inside a chooser, so the user picks the
     * receiving app.
     */
    private void handleShare(String url) {
        // 分享功能
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    private void getData() {
        String date = getArguments().getString("date");
        Log.e("main------>", "data=" + date);
        // Each call creates a new VolleyUtils. onStart shows the loading dialog; onSuccess parses
        // and binds the reply; onFails and onError both hide the dialog and switch to the retry
        // view.
        new VolleyUtils().startSocketThread(date).addCallBack(new VolleyUtils.CallBack() {
            @Override
            public void onStart(String result) {
                Log.e("main-------->", "日历 onStart==" + result);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                Log.e("main-------->", "日历 result==" + result);
                hideLoadingDialog();
                Gson gson = new Gson();
                // Gson maps the whole reply onto CalendarData. Text that is not valid JSON makes
                // fromJson throw here, inside onSuccess, rather than reaching onFails.
                CalendarData calendarData = gson.fromJson(result, CalendarData.class);
                initCalendarData(calendarData);
            }

            @Override
            public void onFails(String result) {
                Log.e("main-------->", "日历 onFails==" + result);
                hideLoadingDialog();
                showErrorView();
            }

            @Override
            public void onError(String result) {
                Log.e("main-------->", "日历 onError==" + result);
                hideLoadingDialog();
                showErrorView();
            }
        });

    }

    /**
     * Replaces the list with the "nothing" text and turns that text into a retry button. Each tap
     * calls getData again with the same date argument.
     */
    private void showErrorView() {
        mRecyclerView.setVisibility(View.GONE);
        calendar_tv_nothing.setVisibility(View.VISIBLE);
        calendar_tv_nothing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

    }

    private void initCalendarData(CalendarData calendarData) {
        // Switches visibility only when the list is hidden, as it is after showErrorView, so a
        // retry that succeeds brings the list back.
        if (mRecyclerView.getVisibility()!=View.VISIBLE){
            mRecyclerView.setVisibility(View.VISIBLE);
            calendar_tv_nothing.setVisibility(View.GONE);
        }
        final List<CalendarData.DataBean> dataList = calendarData.getData();
        // A new adapter is built for every successful load. The click listener captures this
        // load's dataList, so the position it receives indexes the same list the adapter shows.
        dataAdapter = new CalendarDetailAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(dataAdapter);
        dataAdapter.setOnDateClickListener(new CalendarDetailAdapter.OnDateClickListener() {
            @Override
            public void onclick(int pos) {
                CalendarData.DataBean data = dataList.get(pos);
                handleShare(data.getUrl());
            }
        });
    }
}
