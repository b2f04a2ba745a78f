/*
 * Shows one item_economic_data row per DataUrlBean with its name. A tap on the row opens
 * WebDataActivity, passing the bean's name as the "title" extra and its url as the "webUrl" extra.
 * The context given to the constructor both inflates rows and starts the activity.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.DataUrlBean;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;

import java.util.List;

/**
 * 经济数据链接列表适配器：显示名称，点击打开对应网页。
 */
public class EconomicDataAdapter extends RecyclerView.Adapter<EconomicDataAdapter.MyViewHolder> {

    private Context context;
    private List<DataUrlBean> dataList;
    private LayoutInflater inflater;

    public EconomicDataAdapter(Context con, List<DataUrlBean> list) {
        context = con;
        dataList = list;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_economic_data, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener created below can capture the bean of this
        // position.
        final DataUrlBean dataUrlBean = dataList.get(position);
        holder.mName.setText(dataUrlBean.getName());

        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so startActivity here relies on the context
                // being an Activity.
                Intent intent = new Intent(context, WebDataActivity.class);
                intent.putExtra("title", dataUrlBean.getName());
                // The extra keys "title" and "webUrl" match the keys HomeAdapter uses for the same
                // activity.
                intent.putExtra("webUrl", dataUrlBean.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mRoot;
        private TextView mName;

        public MyViewHolder(View view) {
            super(view);
            mRoot = view.findViewById(R.id.economic_item_ll_root);
            mName = view.findViewById(R.id.economic_item_tv_name);
        }
    }
}
