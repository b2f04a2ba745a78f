/*
 * ButterKnife binding for NewsFragment. The constructor looks up the tab strip, pager and two
 * header rows in the inflated view and writes them into the fragment's fields. unbind nulls those
 * fields and its own target, so each binding can be released only once.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or has
    // another view type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.news_tabs, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.news_viewpager, "field 'mViewPager'", ViewPager.class);
    target.title_rl_novice = Utils.findRequiredViewAsType(source, R.id.title_rl_novice, "field 'title_rl_novice'", RelativeLayout.class);
    target.title_rl_stock = Utils.findRequiredViewAsType(source, R.id.title_rl_stock, "field 'title_rl_stock'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind on the same binding throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.title_rl_novice = null;
    target.title_rl_stock = null;
  }
}
