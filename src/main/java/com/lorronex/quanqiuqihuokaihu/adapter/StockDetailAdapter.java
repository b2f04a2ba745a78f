/*
 * Builds stock-index futures rows from StockDetailData.DataBean, showing the name, two numeric
 * fields and a signed change value. getMp decides the styling: above zero gives one numeric field
 * a red background and red change text with a plus sign, while zero or below gives green. Tapping
 * a row opens StockWebViewActivity with the entry's id and name. A null list shows no rows.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.StockDetailData;
import com.lorronex.quanqiuqihuokaihu.ui.activity.StockWebViewActivity;

import java.util.List;

/**
 * @describle 股指期货列表适配器
 */
public class StockDetailAdapter extends RecyclerView.Adapter<StockDetailAdapter.MyViewHolder> {

    private Context context;
    private List<StockDetailData.DataBean> dataBean;
    private LayoutInflater inflater;

    public StockDetailAdapter(Context context, List<StockDetailData.DataBean> dataBeans) {

        this.context = context;
        this.dataBean = dataBeans;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public StockDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.stock_detail_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(StockDetailAdapter.MyViewHolder holder, int position) {

        // Held in a final local so the click listener below opens this entry rather than whatever
        // sits at the position later.
        final StockDetailData.DataBean data = dataBean.get(position);

        holder.tvName.setText(data.getN());
        // Concatenating with an empty string turns each value into its text form before it is
        // shown.
        holder.tvMrj.setText(data.getP()+"");
        holder.tvMcj.setText(data.getLc()+"");
        // Only values strictly above zero take the red branch, where a plus sign is put before the
        // text. Zero and negatives print as they are, so a negative keeps its own minus sign. Both
        // branches set the background and the color, so a recycled row never keeps stale styling.
        if (data.getMp() > 0) {
            holder.tvMcj.setBackgroundResource(R.drawable.ractangle_red_stock_detail);
            holder.tv_mp.setTextColor(ContextCompat.getColor(context, R.color.redAccent));
            holder.tv_mp.setText("+" + data.getMp());
        } else {
            holder.tvMcj.setBackgroundResource(R.drawable.ractangle_green_stock_detail);
            holder.tv_mp.setTextColor(ContextCompat.getColor(context, R.color.greenAccent));
            holder.tv_mp.setText("" + data.getMp());
        }

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entry's id and name travel under the keys id and title, and the activity is
                // started from the adapter's context.
                Intent intent = new Intent(context, StockWebViewActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("title",data.getN());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBean == null ? 0 : dataBean.size();
    }

    /**
     * @describe 股指期货ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvMrj;
        private TextView tvMcj;
        private TextView tv_mp;
        /**
         * The row's CardView, which receives the click.
         */
        private CardView llRoot;
        public MyViewHolder(View view) {

            super(view);
            llRoot = view.findViewById(R.id.stock_detail_ll_root);
            tvName = view.findViewById(R.id.stock_detail_tv_name);
            tv_mp = view.findViewById(R.id.stock_detail_tv_mp);
            tvMrj = view.findViewById(R.id.stock_detail_tv_mrj);
            tvMcj = view.findViewById(R.id.stock_detail_tv_mcj);

        }
    }

}
