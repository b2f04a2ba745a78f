/*
 * Lists live-video entries (LiveData.DataBean) as card rows inflated from item_shibo, showing
 * picture, title, publish time and play count. onBindViewHolder parses the publish time as a long
 * and formats it with TimeUtil.longToString. It also installs a card click listener that opens
 * WebDataActivity with the entry's title and URL. The caller's list is held as is, and a null list
 * yields no rows.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * @describle 视频直播适配器
 */
public class ShiBoAdapter extends RecyclerView.Adapter<ShiBoAdapter.MyViewHolder> {

    private Context context;
    private List<LiveData.DataBean> dataList;
    private LayoutInflater inflater;

    public ShiBoAdapter(Context con, List<LiveData.DataBean> list) {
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

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Read once into a final local so the click listener keeps this exact entry rather than
        // looking it up by position at click time.
        final LiveData.DataBean dataBean = dataList.get(position);
        //设置图片，播放数
        Glide.with(context).load(dataBean.getPicture()).placeholder(R.drawable.ic_default_image)
                .into(holder.mImage);
        holder.mTitle.setText(dataBean.getTitle());
        // publish_time must be decimal digits, because Long.parseLong throws NumberFormatException
        // on empty or non-numeric text, which aborts the bind. The parsed number is formatted with
        // the pattern yyyy-MM-dd HH:mm:ss.
        String currentTime = TimeUtil.longToString(Long.parseLong(dataBean.getPublish_time()), "yyyy-MM-dd HH:mm:ss");
        Log.e("main------>", "time=" + currentTime);
        holder.mTime.setText(currentTime);
        holder.mPlayNum.setText("播放次数：" + dataBean.getPlay_count());

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the adapter's context; the title and the entry URL travel under the
                // keys title and webUrl.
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

    /**
     * @describe 视频直播Adapter中的ViewHolder类
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImage;
        private TextView mTitle;
        private TextView mPlayNum;
        private CardView mCardView;
        private TextView mTime;


        /**
         * Finds the card and its four child views once per inflated row, for reuse on every later
         * bind.
         */
        public MyViewHolder(View view) {
            super(view);
            mCardView = view.findViewById(R.id.live_list_cardview);
            mImage = view.findViewById(R.id.live_iv_image);
            mTitle = view.findViewById(R.id.live_tv_title);
            mTime = view.findViewById(R.id.live_item_tv_time);
            mPlayNum = view.findViewById(R.id.live_tv_play_num);

        }
    }
}
