// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the view a chart shows
// over a touched point, made from a layout. The stand-in chart highlights no point, so it is kept only.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

public class MarkerView extends RelativeLayout {
    private LineChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }
}
