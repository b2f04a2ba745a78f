package com.lorronex.quanqiuqihuokaihu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.LiveData;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;
import com.lorronex.quanqiuqihuokaihu.utils.TimeUtil;

import java.util.List;

/**
 * 讲堂视频列表适配器，沿用视播的item_shibo布局，点击打开网页。
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.MyViewHolder> {

    private Context context;
    private List<LiveData.DataBean> dataList;
    private LayoutInflater inflater;

    public LiveListAdapter(Context con, List<LiveData.DataBean> list) {
        context = con;
        dataList = list;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shibo, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LiveData.DataBean dataBean = dataList.get(position);
        //设置图片，标题，时间，播放数
        Glide.with(context).load(dataBean.getPicture()).placeholder(R.drawable.ic_default_image)
                .into(holder.mImage);
        holder.mTitle.setText(dataBean.getTitle());
        holder.mTime.setText(TimeUtil.longToString(Long.parseLong(dataBean.getPublish_time()), "yyyy-MM-dd HH:mm:ss"));
        holder.mPlayNum.setText("播放次数：" + dataBean.getPlay_count());

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDataActivity.class);
                intent.putExtra("title", dataBean.getTitle());
                intent.putExtra("webUrl", dataBean.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView mCardView;
        private ImageView mImage;
        private TextView mTitle;
        private TextView mTime;
        private TextView mPlayNum;

        public MyViewHolder(View view) {
            super(view);
            mCardView = (CardView) view.findViewById(R.id.live_list_cardview);
            mImage = (ImageView) view.findViewById(R.id.live_iv_image);
            mTitle = (TextView) view.findViewById(R.id.live_tv_title);
            mTime = (TextView) view.findViewById(R.id.live_item_tv_time);
            mPlayNum = (TextView) view.findViewById(R.id.live_tv_play_num);
        }
    }
}
