/*
 * Gives every screen default MvpView callbacks that do nothing, plus a loading-dialog helper built
 * on OnProcessFragment, so subclasses override only the feedback they need.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lorronex.quanqiuqihuokaihu.ui.fragment.OnProcessFragment;
import com.lorronex.quanqiuqihuokaihu.ui.view.MvpView;

public class BaseActivity extends AppCompatActivity implements MvpView {
    private OnProcessFragment loadingFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showSuccess(Object msg) {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void setToolbar(int iconID, int titleID) {

    }

    @Override
    public void setToolbar(int iconID, String title) {

    }

    /**
     * Each call creates a fresh fragment and overwrites the field, so hideLoadingDialog can only
     * close the latest one.
     */
    @Override
    public void showLoadingDialog() {
        loadingFragment = new OnProcessFragment();
        loadingFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideLoadingDialog() {
        // The null check makes early or extra calls harmless, and clearing the field afterwards
        // stops a second call from dismissing the same fragment twice.
        if (loadingFragment != null) {
            loadingFragment.dismiss();
            loadingFragment = null;
        }
    }

    /**
     * Returns a fragment that is not tracked; the caller must dismiss it, because
     * hideLoadingDialog never sees it.
     */
    public OnProcessFragment showLoadingFragment() {
        OnProcessFragment loadingFragment = new OnProcessFragment();
        loadingFragment.show(getSupportFragmentManager(), "");
        return loadingFragment;
    }

}
