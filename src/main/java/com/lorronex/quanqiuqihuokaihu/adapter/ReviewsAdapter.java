/*
 * Shows ReviewsData.DataBean items as card rows inflated from layout_item_reviews, with a
 * thumbnail, title, description, like count and a formatted add time. Each bind also installs a
 * click listener on the card that opens WebDetailActivity with the item's url, title and thumbnail
 * as extras. The adapter holds the caller's list and reads it by index both when binding and when
 * a card is tapped.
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
import com.lorronex.quanqiuqihuokaihu.bean.ReviewsData;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDetailActivity;
import com.lorronex.quanqiuqihuokaihu.utils.TimeUtil;

import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.MyViewHolder> {

    private Context context;
    private List<ReviewsData.DataBean> dataList;
    private final LayoutInflater inflater;

    public ReviewsAdapter(Context con, List<ReviewsData.DataBean> list) {
        context = con;
        dataList = list;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public ReviewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_reviews, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // ic_default_image shows while the thumbnail loads, so a reused row does not keep showing
        // the previous image in the meantime.
        Glide.with(context)
                .load(dataList.get(position).getThumb())
                .placeholder(R.drawable.ic_default_image)
                .into(holder.reviews_item_iv_img);

        holder.reviews_item_tv_title.setText(dataList.get(position).getTitle());
        holder.reviews_item_tv_content.setText(dataList.get(position).getDescription());
        holder.reviews_item_tv_like.setText(dataList.get(position).getDianzan());


        // The raw add time string is passed to TimeUtil.stampToDate, and only its formatted result
        // is put in the row.
        String addtime = dataList.get(position).getAddtime();
        String time = TimeUtil.stampToDate(addtime);
        holder.reviews_item_tv_time.setText(time);

        // A new listener replaces the card's previous one on every bind. It looks up dataList at
        // click time with the position captured when bound, so it sends whichever entry is at that
        // index when tapped.
        holder.reviews_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the adapter's own context; the item's url, title and thumbnail
                // travel under the keys url, title and img.
                Intent intent = new Intent(context, WebDetailActivity.class);
                intent.putExtra("url", dataList.get(position).getUrl());
                intent.putExtra("title", dataList.get(position).getTitle());
                intent.putExtra("img", dataList.get(position).getThumb());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Looks up the card and its five child views once per inflated row, so binding does not search
     * the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView reviews_cardview;
        private TextView reviews_item_tv_title;
        private ImageView reviews_item_iv_img;
        private TextView reviews_item_tv_content;
        private TextView reviews_item_tv_like;
        private TextView reviews_item_tv_time;

        public MyViewHolder(View view) {
            super(view);
            reviews_cardview = view.findViewById(R.id.reviews_cardview);
            reviews_item_tv_title = view.findViewById(R.id.reviews_item_tv_title);
            reviews_item_iv_img = view.findViewById(R.id.reviews_item_iv_img);
            reviews_item_tv_content = view.findViewById(R.id.reviews_item_tv_content);
            reviews_item_tv_like = view.findViewById(R.id.reviews_item_tv_like);
            reviews_item_tv_time = view.findViewById(R.id.reviews_item_tv_time);
        }
    }
}
