/*
 * Binds a list of YYRateData.ListBean entries to RecyclerView rows inflated from item_yyrate, one
 * row per entry. The adapter keeps the caller's list itself rather than a copy, and reads it by
 * position on each bind. onCreateViewHolder inflates a row, and MyViewHolder caches its seven
 * views. onBindViewHolder then fills them with a country flag, country, column name, rate value,
 * change text and two dates, choosing the rate color from the value text.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.YYRateData;
import com.lorronex.quanqiuqihuokaihu.utils.Country;

import java.util.List;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.MyViewHolder> {
    private Context context;
    private List<YYRateData.ListBean> dataList;
    private final LayoutInflater inflater;

    public RateAdapter(Context con, List<YYRateData.ListBean> list) {
        context = con;
        dataList = list;
        inflater = LayoutInflater.from(con);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's root keep its layout params.
        View view = inflater.inflate(R.layout.item_yyrate, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final YYRateData.ListBean listBean = dataList.get(position);
        //设置国家图标
        Glide.with(context).load(Country.getRes(listBean.getCountry())).into(holder.image);
        holder.country.setText(listBean.getCountry());
        holder.title.setText(listBean.getColumnName());
        holder.rate.setText(listBean.getValue());

        //判断利率是否降值
        if (listBean.getValue().contains("-")) {
            holder.rate.setTextColor(ContextCompat.getColor(context, R.color.greenAccent));
        } else if ("0.00%".equals(listBean.getValue())) {
            holder.rate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.rate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }

        holder.result.setText(listBean.getChange());
        holder.pbTime.setText("公布时间:" + listBean.getNowDate());
        holder.nTime.setText("下次公布:" + listBean.getNextDate());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView country;
        private TextView title;
        private TextView rate;
        private TextView result;
        private TextView pbTime;
        private TextView nTime;

        public MyViewHolder(View view) {
            super(view);
            image = itemView.findViewById(R.id.iv_pic);
            country = itemView.findViewById(R.id.tv_country);
            title = itemView.findViewById(R.id.tv_title);
            rate = itemView.findViewById(R.id.tv_rate);
            result = itemView.findViewById(R.id.tv_result);
            pbTime = itemView.findViewById(R.id.tv_pb_time);
            nTime = itemView.findViewById(R.id.tv_next_time);
        }
    }
}
