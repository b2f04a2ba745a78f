/*
 * Wires a RegisterActivity to its layout: the title bar and the account and password fields go
 * into the activity's fields, and clicks on the register button go to the activity's onClick.
 * unbind nulls those fields and removes the listener. A second unbind throws because target is
 * cleared on the first.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the button's listener; the activity has no field for the
   * button.
   */
  private View viewBtnRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.register_et_account = Utils.findRequiredViewAsType(source, R.id.register_et_account, "field 'register_et_account'", EditText.class);
    target.register_et_pass = Utils.findRequiredViewAsType(source, R.id.register_et_pass, "field 'register_et_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewBtnRegister = view;
    // Debouncing drops a click that follows another before the listener re-enables itself, so a
    // fast double tap on register calls onClick once.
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back = null;
    target.title_tv = null;
    target.register_et_account = null;
    target.register_et_pass = null;

    // Removing the listener lets go of the anonymous class that holds the activity.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
