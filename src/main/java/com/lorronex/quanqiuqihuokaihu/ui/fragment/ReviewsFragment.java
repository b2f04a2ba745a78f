/*
 * Shows the reviews list. onCreateView inflates the layout, creates a NewsPresenter and attaches
 * this fragment as its NewsView, sets up the RecyclerView with an adapter over dataList, then asks
 * the presenter for ApiConfig.JianWen data. The presenter answers through showData, which swaps
 * the list's contents and reverses their order before notifying the adapter. onDestroy detaches
 * the presenter.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.adapter.ReviewsAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.ReviewsData;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.NewsPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.NewsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description 点评
 */

public class ReviewsFragment extends BaseFragment implements NewsView {

    private NewsPresenter newsPresenter;
    private View rootView;
    private RecyclerView mRecyclerView;
    private ReviewsAdapter reviewsAdapter;
    /**
     * The adapter is given this list, so updates change its contents in place; assigning a new
     * list to the field would leave the adapter with the old one.
     */
    private List<ReviewsData.DataBean> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reviews, container, false);

        newsPresenter = new NewsPresenter();
        newsPresenter.attachView(this);

        // initView comes before the request so that reviewsAdapter exists whenever showData is
        // called.
        initView();
        newsPresenter.getReviewsData(ApiConfig.JianWen);

        return rootView;
    }


    private void initView() {
        mRecyclerView = rootView.findViewById(R.id.reviews_recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//Recyclerview布局管理器
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);

        reviewsAdapter = new ReviewsAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(reviewsAdapter);
    }


    @Override
    public void showData(Object data) {
        // Unchecked cast: the data object must be a List whose elements are ReviewsData.DataBean.
        List<ReviewsData.DataBean> datas = (List<ReviewsData.DataBean>) data;
        dataList.clear();
        dataList.addAll(datas);
        // Reversal flips the received order: items A, B, C are shown as C, B, A.
        Collections.reverse(dataList);//数据反转
        reviewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (newsPresenter != null) {
            newsPresenter.detachView();
            newsPresenter = null;
        }
        super.onDestroy();
    }

}
