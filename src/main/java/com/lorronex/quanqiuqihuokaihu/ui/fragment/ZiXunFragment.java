/*
 * Inflates a fixed layout without attaching it to the container, because the fragment manager adds
 * the returned view itself; it loads no data.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorronex.quanqiuqihuokaihu.R;

public class ZiXunFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zi_xun,container,false);
    }
}
