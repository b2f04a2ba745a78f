/*
 * Connects StockWebViewActivity's annotated view fields to views in its layout and clears them
 * again on unbind. ButterKnife.bind(activity) reaches this class through its name. The
 * one-argument constructor searches the activity's window decor view, so setContentView must
 * already have run. unbind first drops its link to the activity and then nulls every field, and a
 * second call throws.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorronex.quanqiuqihuokaihu.R;

public class StockWebViewActivity_ViewBinding implements Unbinder {
  private StockWebViewActivity target;

  @UiThread
  public StockWebViewActivity_ViewBinding(StockWebViewActivity target) {
    // Uses the window's decor view as the search root, so every view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockWebViewActivity_ViewBinding(StockWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change surfaces here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.stock_web_tab, "field 'mTab'", TabLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.stock_web_chart, "field 'mChart'", LineChart.class);
    target.stock_web_tv_mr = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_mr, "field 'stock_web_tv_mr'", TextView.class);
    target.stock_web_tv_mc = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_mc, "field 'stock_web_tv_mc'", TextView.class);
    target.stock_web_tv_price = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_price, "field 'stock_web_tv_price'", TextView.class);
    target.stock_web_tv_open = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_open, "field 'stock_web_tv_open'", TextView.class);
    target.stock_web_tv_height = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_height, "field 'stock_web_tv_height'", TextView.class);
    target.stock_web_tv_low = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_low, "field 'stock_web_tv_low'", TextView.class);
    target.stock_web_tv_updown = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_updown, "field 'stock_web_tv_updown'", TextView.class);
    target.stock_web_tv_updownrate = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_updownrate, "field 'stock_web_tv_updownrate'", TextView.class);
    target.stock_web_tv_time = Utils.findRequiredViewAsType(source, R.id.stock_web_tv_time, "field 'stock_web_tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockWebViewActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after teardown.
    target.mTitle = null;
    target.title_back = null;
    target.mTab = null;
    target.mChart = null;
    target.stock_web_tv_mr = null;
    target.stock_web_tv_mc = null;
    target.stock_web_tv_price = null;
    target.stock_web_tv_open = null;
    target.stock_web_tv_height = null;
    target.stock_web_tv_low = null;
    target.stock_web_tv_updown = null;
    target.stock_web_tv_updownrate = null;
    target.stock_web_tv_time = null;
  }
}
