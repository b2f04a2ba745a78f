/*
 * Binds each HomeData body entry to an item_home_news card showing its title, its time converted
 * by TimeUtil.stampToDate and its pic loaded with Glide. Tapping the card opens WebDataActivity
 * with the entry's title and url under the "title" and "webUrl" extras. The context passed in is
 * used for inflating, for Glide and for starting the activity.
 */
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
import com.lorronex.quanqiuqihuokaihu.bean.HomeData;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;
import com.lorronex.quanqiuqihuokaihu.utils.TimeUtil;

import java.util.List;

/**
 * 首页新闻列表适配器：标题、时间、图片，点击打开网页。
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private Context context;
    private List<HomeData.DataBean.BodyBean> dataList;
    private LayoutInflater inflater;

    public HomeAdapter(Context con, List<HomeData.DataBean.BodyBean> list) {
        context = con;
        dataList = list;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_news, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the card's click listener can capture this row's entry.
        final HomeData.DataBean.BodyBean bodyBean = dataList.get(position);
        holder.mTitle.setText(bodyBean.getTitle());
        holder.mTime.setText(TimeUtil.stampToDate(bodyBean.getTime()));
        // Glide shows ic_default_image until the picture loads. On a recycled view it drops the
        // earlier request, so a stale picture does not land in this row.
        Glide.with(context).load(bodyBean.getPic()).placeholder(R.drawable.ic_default_image)
                .into(holder.mImage);

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDataActivity.class);
                intent.putExtra("title", bodyBean.getTitle());
                intent.putExtra("webUrl", bodyBean.getUrl());
                // Starting from context with no new-task flag relies on the context being an
                // Activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the card, the image and the two text views, each found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView mCardView;
        private ImageView mImage;
        private TextView mTitle;
        private TextView mTime;

        public MyViewHolder(View view) {
            super(view);
            mCardView = view.findViewById(R.id.home_news_cardview);
            mImage = view.findViewById(R.id.home_news_iv_image);
            mTitle = view.findViewById(R.id.home_news_tv_title);
            mTime = view.findViewById(R.id.home_news_tv_time);
        }
    }
}
