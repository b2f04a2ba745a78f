/*
 * Shared base for the app's fragments. It implements MvpView so a presenter can show and hide a
 * modal loading dialog and report messages as toasts. It also offers shortcuts for showing a toast
 * and for starting an activity by class. showLoadingDialog keeps the dialog it shows in a field so
 * hideLoadingDialog can dismiss it later. showError and showEmpty both close that dialog before
 * showing their message.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorronex.quanqiuqihuokaihu.ui.view.MvpView;
import com.lorronex.quanqiuqihuokaihu.utils.ToastUtil;

public class BaseFragment extends Fragment implements MvpView{
    /**
     * Holds only the most recently shown dialog. A second showLoadingDialog call overwrites the
     * reference, so hideLoadingDialog then dismisses only the latest one.
     */
    private OnProcessFragment loadingFragment;

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showLoadingDialog() {
        loadingFragment = new OnProcessFragment();
        loadingFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void hideLoadingDialog() {
        // isAdded skips a dialog that is not attached to the fragment manager. The field is
        // cleared only when a dismiss actually happens.
        if (loadingFragment != null && loadingFragment.isAdded()) {
            loadingFragment.dismiss();
            loadingFragment = null;
        }
    }

    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        // A null message still closes the dialog but shows no toast.
        if (msg != null) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void showEmpty(String msg) {
        hideLoadingDialog();
        if (msg != null) {
            ToastUtil.showToast(msg);
        }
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

    public void toast(String msg){
        ToastUtil.showToast(msg);
    }

    /**
     * Builds an explicit Intent from the host activity to the given activity class.
     */
    public void startActivity(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }
}
