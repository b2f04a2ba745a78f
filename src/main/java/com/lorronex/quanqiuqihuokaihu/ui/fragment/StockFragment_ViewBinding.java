/*
 * Assigns StockFragment's four widget fields from views found by id under the given root view, and
 * sets them to null again on unbind. Each lookup is required, so the constructor fails if an id is
 * missing or the view has the wrong type.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;

public class StockFragment_ViewBinding implements Unbinder {
  private StockFragment target;

  @UiThread
  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_iv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'title_iv'", ImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.stock_tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.stock_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call finds null and throws instead of silently
    // running twice.
    this.target = null;

    target.title_tv = null;
    target.title_iv = null;
    target.mTab = null;
    target.mViewPager = null;
  }
}
