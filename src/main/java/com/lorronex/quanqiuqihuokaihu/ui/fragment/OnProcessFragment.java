/*
 * A loading dialog whose whole content is a spinning ProgressBar with no title bar.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 加载中的对话框：只有一个转圈的ProgressBar，由BaseActivity和BaseFragment显示和关闭。
 */
public class OnProcessFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 as the theme keeps the default dialog theme, while STYLE_NO_TITLE drops the
        // title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ProgressBar created without a layout defaults to the indeterminate spinner.
        return new ProgressBar(getActivity());
    }
}
