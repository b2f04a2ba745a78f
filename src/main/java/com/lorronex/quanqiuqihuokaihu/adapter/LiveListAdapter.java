/*
 * Reuses ShiBoAdapter unchanged, passing the context and the list of LiveData.DataBean rows
 * straight to its constructor.
 */
package com.lorronex.quanqiuqihuokaihu.adapter;

import android.content.Context;

import com.lorronex.quanqiuqihuokaihu.bean.LiveData;

import java.util.List;

/**
 * 讲堂视频列表适配器：与视播列表相同的行，点击打开网页。
 */
public class LiveListAdapter extends ShiBoAdapter {

    public LiveListAdapter(Context con, List<LiveData.DataBean> list) {
        super(con, list);
    }
}
