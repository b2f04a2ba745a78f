/*
 * Shows TimeNewsData.ValueBean items as rows inflated from item_times_news, each with its publish
 * time and body text. The body's color depends on getImportance and is set on every bind, so
 * recycled rows are recolored. The caller's list is held as is, and a null list yields no rows.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.TimeNewsData;

import java.util.List;

public class TimeNewsAdapter extends RecyclerView.Adapter<TimeNewsAdapter.MyViewHolder> {

    private Context context;
    private List<TimeNewsData.ValueBean> dataList;
    private final LayoutInflater inflater;

    public TimeNewsAdapter(Context con, List<TimeNewsData.ValueBean> list) {
        context = con;
        dataList = list;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public TimeNewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_times_news, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The publish time string is shown as received, with no formatting.
        holder.item_time_news_tv_time.setText(dataList.get(position).getPublish_time());
        holder.item_time_news_tv_content.setText(dataList.get(position).getBody());

        //重要性标记
        if (dataList.get(position).getImportance() == 0) {
            holder.item_time_news_tv_content.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.item_time_news_tv_content.setTextColor(context.getResources().getColor(R.color.textContent));
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView item_time_news_tv_time;
        private TextView item_time_news_tv_content;
        private LinearLayout time_news_ll_content;

        public MyViewHolder(View view) {
            super(view);

            // Views are looked up once per inflated row and reused on each bind.
            item_time_news_tv_time = view.findViewById(R.id.item_time_news_tv_time);
            item_time_news_tv_content = view.findViewById(R.id.item_time_news_tv_content);
            time_news_ll_content = view.findViewById(R.id.time_news_ll_content);

        }
    }
}
