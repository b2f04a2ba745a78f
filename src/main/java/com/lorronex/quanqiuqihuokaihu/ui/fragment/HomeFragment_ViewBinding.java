/*
 * Binds HomeFragment's refresh layout and RecyclerView from the fragment's view into its fields
 * and nulls them on unbind. No listeners are set here, so refresh and list handling stay in the
 * fragment.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The only constructor takes the view to search, so the fragment must pass its own inflated
   * root.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // Both ids are required; a missing view or a different type throws during the lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind clears target, so a second call throws at the check above.
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
