/*
 * ButterKnife binding for StockDetailFragment: the constructor finds the recycler view in the
 * inflated layout and stores it in the fragment's field, and unbind clears that field.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronex.quanqiuqihuokaihu.R;

public class StockDetailFragment_ViewBinding implements Unbinder {
  private StockDetailFragment target;

  @UiThread
  public StockDetailFragment_ViewBinding(StockDetailFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
