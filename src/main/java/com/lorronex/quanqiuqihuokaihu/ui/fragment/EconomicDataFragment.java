/*
 * Lists the named links of one economic-data category. newInstance stores a serializable
 * ItemsBeanX in the arguments. onCreateView first flattens its items into DataUrlBean name/URL
 * pairs, then builds the list with an adapter over that same collection. getData has to run before
 * initView: the adapter is constructed over dList and is never notified of later changes.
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
import com.lorronex.quanqiuqihuokaihu.adapter.EconomicDataAdapter;
import com.lorronex.quanqiuqihuokaihu.bean.DataUrlBean;
import com.lorronex.quanqiuqihuokaihu.bean.EconomicData;
import com.lorronex.quanqiuqihuokaihu.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class EconomicDataFragment extends BaseFragment {
    private View rootView;
    private EconomicDataAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * Filled by getData and handed as the same instance to the adapter.
     */
    private List<DataUrlBean> dList = new ArrayList<>();

    public EconomicDataFragment() {
    }

    public static EconomicDataFragment newInstance(EconomicData.DataBean.ItemsBeanX itemList) {
        EconomicDataFragment economicDataFragment = new EconomicDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemList", itemList);
        economicDataFragment.setArguments(bundle);
        return economicDataFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container supplies layout params, and the fragment manager
        // adds the view itself.
        rootView = inflater.inflate(R.layout.fragment_economic_data, container, false);
        getData();
        initView();
        return rootView;
    }

    private void getData() {
        // Precondition: the fragment was created through newInstance, because the arguments, the
        // "itemList" entry and its items are used without null checks.
        EconomicData.DataBean.ItemsBeanX itemData = (EconomicData.DataBean.ItemsBeanX) getArguments().getSerializable("itemList");
        List<EconomicData.DataBean.ItemsBeanX.ItemsBean> itemsList = itemData.getItems();
        // Clearing first means a recreated view rebuilds the list instead of appending to it;
        // three items always give exactly three rows.
        dList.clear();
        for (EconomicData.DataBean.ItemsBeanX.ItemsBean item : itemsList) {
            String name = item.getName();
            String web_url = item.getWeb_url();
            DataUrlBean dataUrlBean = new DataUrlBean();
            dataUrlBean.setName(name);
            dataUrlBean.setUrl(web_url);
            dList.add(dataUrlBean);
        }
    }

    private void initView() {
        mRecyclerView = rootView.findViewById(R.id.economic_data_recycler);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.colorPrimaryBG_line)));
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives dList after getData has filled it, so the first layout already
        // shows every row.
        adapter = new EconomicDataAdapter(getActivity(), dList);
        mRecyclerView.setAdapter(adapter);

    }
}
