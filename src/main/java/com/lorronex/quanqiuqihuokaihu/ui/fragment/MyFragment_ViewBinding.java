/*
 * Wires MyFragment to its root view. The user name text, the settings row and the avatar image go
 * into fragment fields, and each of them plus the rate and about-us rows sends clicks to the
 * fragment's single onClick. A private copy of each clickable view lets unbind remove the
 * listeners after the fragment's fields are nulled. unbind may run only once.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.utils.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * The same view as target.my_tv_user, kept so its listener can be removed after that field is
   * nulled.
   */
  private View viewMyTvUser;

  private View viewMyLlSetting;

  private View viewMyIvAvatar;

  private View viewMyLlRate;

  private View viewMyLlAboutUs;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.my_tv_user, "field 'my_tv_user' and method 'onClick'");
    target.my_tv_user = Utils.castView(view, R.id.my_tv_user, "field 'my_tv_user'", TextView.class);
    viewMyTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_setting, "field 'my_ll_setting' and method 'onClick'");
    target.my_ll_setting = Utils.castView(view, R.id.my_ll_setting, "field 'my_ll_setting'", LinearLayout.class);
    viewMyLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar must be a CircleImageView, so it draws clipped to a circle.
    view = Utils.findRequiredView(source, R.id.my_iv_avatar, "field 'my_iv_avatar' and method 'onClick'");
    target.my_iv_avatar = Utils.castView(view, R.id.my_iv_avatar, "field 'my_iv_avatar'", CircleImageView.class);
    viewMyIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rate and about-us rows get only listeners, so the fragment cannot reach these views by
    // field.
    view = Utils.findRequiredView(source, R.id.my_ll_rate, "method 'onClick'");
    viewMyLlRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_about_us, "method 'onClick'");
    viewMyLlAboutUs = view;
    // Debouncing means a fast double tap on any of these views calls onClick once.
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_tv_user = null;
    target.my_ll_setting = null;
    target.my_iv_avatar = null;

    // Listeners are removed through the private copies, because the fragment's fields were already
    // nulled above.
    viewMyTvUser.setOnClickListener(null);
    viewMyTvUser = null;
    viewMyLlSetting.setOnClickListener(null);
    viewMyLlSetting = null;
    viewMyIvAvatar.setOnClickListener(null);
    viewMyIvAvatar = null;
    viewMyLlRate.setOnClickListener(null);
    viewMyLlRate = null;
    viewMyLlAboutUs.setOnClickListener(null);
    viewMyLlAboutUs = null;
  }
}
