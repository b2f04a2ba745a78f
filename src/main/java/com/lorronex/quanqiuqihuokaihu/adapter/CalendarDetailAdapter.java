/*
 * Turns each CalendarData.DataBean in the given list into one item_calendar_detail row. Time,
 * country and title are shown as given, and importance, previous, forecast and actual are shown
 * behind Chinese labels. A tap on a row's root layout is passed to the OnDateClickListener, if one
 * is set, as that row's current adapter position. The list is kept by reference, so changes to it
 * appear only after the owner notifies the adapter.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.CalendarData;

import java.util.List;

/**
 * 财经日历适配器：时间、国家、事件、重要性、前值/预期/公布值，点击把所在位置交给监听者。
 */
public class CalendarDetailAdapter extends RecyclerView.Adapter<CalendarDetailAdapter.MyViewHolder> {

    private List<CalendarData.DataBean> dataList;
    private LayoutInflater inflater;
    private OnDateClickListener onDateClickListener;

    public CalendarDetailAdapter(Context con, List<CalendarData.DataBean> list) {
        dataList = list;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_calendar_detail, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CalendarData.DataBean dataBean = dataList.get(position);
        holder.mTime.setText(dataBean.getTime());
        holder.mCountry.setText(dataBean.getCountry());
        holder.mTitle.setText(dataBean.getTitle());
        // Concatenation renders null as text, so a missing forecast shows as 预期：null, and an int
        // importance of 3 shows as 重要性：3.
        holder.mImportance.setText("重要性：" + dataBean.getImportance());
        holder.mPrevious.setText("前值：" + dataBean.getPrevious());
        holder.mForecast.setText("预期：" + dataBean.getForecast());
        holder.mActual.setText("公布：" + dataBean.getActual());

        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if (onDateClickListener != null) {
                    // getAdapterPosition is used rather than the bound position because rows can
                    // move after binding; it returns RecyclerView.NO_POSITION (-1) if the item was
                    // just removed.
                    onDateClickListener.onclick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public interface OnDateClickListener {
        void onclick(int pos);
    }

    /**
     * Looks up the eight views once per inflated row, so binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mRoot;
        private TextView mTime;
        private TextView mCountry;
        private TextView mTitle;
        private TextView mImportance;
        private TextView mPrevious;
        private TextView mForecast;
        private TextView mActual;

        public MyViewHolder(View view) {
            super(view);
            mRoot = view.findViewById(R.id.calendar_item_ll_root);
            mTime = view.findViewById(R.id.calendar_item_tv_time);
            mCountry = view.findViewById(R.id.calendar_item_tv_country);
            mTitle = view.findViewById(R.id.calendar_item_tv_title);
            mImportance = view.findViewById(R.id.calendar_item_tv_importance);
            mPrevious = view.findViewById(R.id.calendar_item_tv_previous);
            mForecast = view.findViewById(R.id.calendar_item_tv_forecast);
            mActual = view.findViewById(R.id.calendar_item_tv_actual);
        }
    }
}
