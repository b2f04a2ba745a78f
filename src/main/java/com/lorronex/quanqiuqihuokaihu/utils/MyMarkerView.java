/*
 * A chart marker that shows the Y value of the selected point in one TextView.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.lorronex.quanqiuqihuokaihu.R;

/**
 * 图表点击时显示所选点数值的标记。
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout given to the constructor must contain marker_tv_content, or refreshContent
        // fails on a null view.
        tvContent = findViewById(R.id.marker_tv_content);
    }

    public void refreshContent(Entry e) {
        // Only the Y value is shown, in Java's default float form, so 12.5 shows as 12.5 and 3
        // shows as 3.0.
        tvContent.setText("" + e.getY());
    }
}
