/*
 * Binds StockActivity's title text, back container, ViewPager and TabLayout into its fields and
 * nulls them again on unbind. No listeners are attached here, so the activity must link the pager
 * and tabs itself. A second unbind throws.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;

public class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  @UiThread
  public StockActivity_ViewBinding(StockActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockActivity_ViewBinding(StockActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", RelativeLayout.class);
    // The field names differ from the ids: mViewPager is stock_viewpager and mTab is stock_tab; a
    // wrong type for either view throws during the lookup.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.stock_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.stock_tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.title_tv = null;
    target.title_back = null;
    target.mViewPager = null;
    target.mTab = null;
  }
}
