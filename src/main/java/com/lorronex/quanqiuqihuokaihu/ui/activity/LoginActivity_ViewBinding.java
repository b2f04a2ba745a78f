/*
 * Wires a LoginActivity to its layout. The constructor stores the title bar, both input fields and
 * two click targets, and routes clicks on the register link and the submit button to the
 * activity's single onClick. unbind reverses every step. The view lookups must run after the
 * activity's content view is set.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity gets no field for it.
   */
  private View viewLoginTvRegister;

  private View viewRegisterSubmit;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.login_et_account = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'login_et_account'", EditText.class);
    target.login_et_pass = Utils.findRequiredViewAsType(source, R.id.login_et_pass, "field 'login_et_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_register, "method 'onClick'");
    viewLoginTvRegister = view;
    // ButterKnife's debouncing listener ignores a click that arrives before it has re-enabled
    // itself on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both click targets share target.onClick, which must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.register_submit, "method 'onClick'");
    viewRegisterSubmit = view;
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
    LoginActivity target = this.target;
    // target is cleared just below, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back = null;
    target.title_tv = null;
    target.login_et_account = null;
    target.login_et_pass = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    viewLoginTvRegister.setOnClickListener(null);
    viewLoginTvRegister = null;
    viewRegisterSubmit.setOnClickListener(null);
    viewRegisterSubmit = null;
  }
}
