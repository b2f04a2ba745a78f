/*
 * Wires a SettingActivity to its layout. Two text views and the push switch go into the activity's
 * fields. Eight views, the switch and seven rows, send clicks to the same target.onClick, which
 * must tell them apart by view id. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. unbind clears the activity's fields first, then the listeners;
 * calling it twice throws IllegalStateException.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.utils.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The same view as target.switch_push; a separate reference so unbind can still reach it after
   * the activity field is nulled.
   */
  private View viewSwitchPush;

  /**
   * The remaining row references have no activity field and exist only for unbinding.
   */
  private View viewMyLlPerInfo;

  private View viewMyLlCollect;

  private View viewMyLlHistory;

  private View viewMyLlClearCache;

  private View viewMyLlFeedback;

  private View viewMyLlVip;

  private View viewMyLlLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.my_tv_version_info = Utils.findRequiredViewAsType(source, R.id.my_tv_version_info, "field 'my_tv_version_info'", TextView.class);
    target.my_tv_clear_cache = Utils.findRequiredViewAsType(source, R.id.my_tv_clear_cache, "field 'my_tv_clear_cache'", TextView.class);
    // One lookup serves both the switch_push field and its click listener; castView throws if the
    // view is not a SwitchView.
    view = Utils.findRequiredView(source, R.id.switch_push, "field 'switch_push' and method 'onClick'");
    target.switch_push = Utils.castView(view, R.id.switch_push, "field 'switch_push'", SwitchView.class);
    viewSwitchPush = view;
    // Tapping the switch calls target.onClick, not a switch-specific callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows from here on get only a listener, never an activity field.
    view = Utils.findRequiredView(source, R.id.my_ll_per_info, "method 'onClick'");
    viewMyLlPerInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_collect, "method 'onClick'");
    viewMyLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_history, "method 'onClick'");
    viewMyLlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_clear_cache, "method 'onClick'");
    viewMyLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_feedback, "method 'onClick'");
    viewMyLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_vip, "method 'onClick'");
    viewMyLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each debouncing listener drops a click that arrives before it re-enables itself on the main
    // thread, so a double tap on logout calls onClick once.
    view = Utils.findRequiredView(source, R.id.my_ll_logout, "method 'onClick'");
    viewMyLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so a second unbind stops at the check above.
    this.target = null;

    target.my_tv_version_info = null;
    target.my_tv_clear_cache = null;
    target.switch_push = null;

    // Listeners are removed through the private copies, because target.switch_push was already
    // nulled above.
    viewSwitchPush.setOnClickListener(null);
    viewSwitchPush = null;
    viewMyLlPerInfo.setOnClickListener(null);
    viewMyLlPerInfo = null;
    viewMyLlCollect.setOnClickListener(null);
    viewMyLlCollect = null;
    viewMyLlHistory.setOnClickListener(null);
    viewMyLlHistory = null;
    viewMyLlClearCache.setOnClickListener(null);
    viewMyLlClearCache = null;
    viewMyLlFeedback.setOnClickListener(null);
    viewMyLlFeedback = null;
    viewMyLlVip.setOnClickListener(null);
    viewMyLlVip = null;
    viewMyLlLogout.setOnClickListener(null);
    viewMyLlLogout = null;
  }
}
