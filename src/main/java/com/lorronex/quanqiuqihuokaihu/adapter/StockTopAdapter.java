/*
 * Fills the top strip of stock-index futures cells from StockDetailData.DataBean, showing name,
 * price, change amount and change percent. onBindViewHolder picks one color for all four texts
 * from getMp: red above zero, green for zero or below. The caller's list is held as is, a null
 * list shows no cells, and cells have no click handling.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.StockDetailData;

import java.util.List;

/**
 * @describle 股指期货顶部适配器
 */
public class StockTopAdapter extends RecyclerView.Adapter<StockTopAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    private List<StockDetailData.DataBean> topData;

    public StockTopAdapter(Context context, List<StockDetailData.DataBean> topData) {
        this.context = context;
        this.topData = topData;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public StockTopAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = inflater.inflate(R.layout.stock_top_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StockTopAdapter.MyViewHolder holder, int position) {
        final StockDetailData.DataBean dataBean = topData.get(position);
        Log.e("main----->", "tvName=" + dataBean.getN());

        // All four views are recolored on every bind, with zero falling into green, so a recycled
        // cell never keeps the previous entry's color.
        if (dataBean.getMp() > 0) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_text));
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red_text));
            holder.tvUpdown.setTextColor(ContextCompat.getColor(context, R.color.red_text));
            holder.tvUpdownRate.setTextColor(ContextCompat.getColor(context, R.color.red_text));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.green_text));
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.green_text));
            holder.tvUpdown.setTextColor(ContextCompat.getColor(context, R.color.green_text));
            holder.tvUpdownRate.setTextColor(ContextCompat.getColor(context, R.color.green_text));
        }

        //交易名称
        holder.tvName.setText(dataBean.getN());
        holder.tvPrice.setText("" + dataBean.getP());
        // The change amount comes from getMargin, while the percent text and the color both come
        // from getMp. The percent sign is appended to getMp's text as is, with no plus sign added
        // when positive.
        holder.tvUpdown.setText("" + dataBean.getMargin());
        holder.tvUpdownRate.setText(dataBean.getMp() + "%");
    }

    @Override
    public int getItemCount() {
        return topData == null ? 0 : topData.size();
    }

    /**
     * Package-private holder that caches the four text views of one cell.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvUpdown;
        private TextView tvUpdownRate;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name_top);
            tvPrice = view.findViewById(R.id.tv_price_top);
            tvUpdown = view.findViewById(R.id.tv_updown_top);
            tvUpdownRate = view.findViewById(R.id.tv_updownRate_top);
        }
    }

}
