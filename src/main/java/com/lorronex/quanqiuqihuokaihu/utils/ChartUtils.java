/*
 * Sets up and feeds MPAndroidChart line charts. initChart applies one-time styling: white text,
 * dashed grid lines, a marker view, left-axis labels to four decimals and a hidden right axis.
 * notifyDataSetChanged then installs an x-axis formatter that maps positions to seven fixed clock
 * labels, and loads the entries. When the chart already has a dataset, the first one is reused so
 * repeated updates keep its styling.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorronex.quanqiuqihuokaihu.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartUtils {
    public static int i = 0;

    /**
     * Configures the chart in place and returns the same instance that was passed in.
     */
    public static LineChart initChart(Context context, LineChart mChart, String title) {
        mChart.setDrawGridBackground(false);
        //描述
        Description desc = new Description();
        desc.setText(title);
        desc.setTextColor(context.getResources().getColor(R.color.wihte));
        mChart.setDescription(desc);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);
        //点击事件
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        // set the marker to the chart
        mv.setChartView(mChart);
        // The marker view is inflated from custom_marker_view and shown when a point is touched.
        mChart.setMarker(mv);
        //x轴限定线
        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);
        XAxis xAxis = mChart.getXAxis();
        //格栅线是否是虚线
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //x坐标显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //字体颜色
        xAxis.setTextColor(context.getResources().getColor(R.color.wihte));
        //x坐标个数
        xAxis.setLabelCount(6, false);
        // The x axis starts at 0, which matches the zero-based positions that xValues divides into
        // label slots.
        xAxis.setAxisMinimum(0);
        //左y轴
        YAxis leftAxis = mChart.getAxisLeft();
        // Passing true forces exactly six evenly spaced labels on the left axis. The x and right
        // axes pass false, so their label count is only approximate.
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(context.getResources().getColor(R.color.wihte));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //右y轴
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setLabelCount(6, false);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //保留小数点后四位
                DecimalFormat mFormat = new DecimalFormat("#0.0000");
                return mFormat.format(value);
            }
        });
        leftAxis.setDrawLimitLinesBehindData(true);
        // Animates the x axis over 2500 ms.
        mChart.animateX(2500);
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        return mChart;
    }


    /**
     * Replaces the x formatter on every call, then loads the values through setData.
     */
    public static void notifyDataSetChanged(final LineChart chart, List<Entry> values) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The label depends on the axis maximum at draw time, not on the entries
                // themselves.
                return xValues(value, axis);
            }
        });

        chart.invalidate();
        setData(chart, values);
    }


    /**
     * Picks a step from the axis maximum so that positions span seven labels: a maximum of 600
     * uses step 100, 1200 uses 200, and 1800 uses 300. For example, value 650 on a 1200 axis gives
     * 650/200 = 3, label "16:30", and the maximum itself gives 6, "4:00". Any other maximum leaves
     * index at 0, so every tick reads "6:00".
     */
    private static String xValues(float value, AxisBase axis) {
        String[] times;
        int index = 0;
        //按x轴最大值确定刻度间距
        switch ((int) axis.getAxisMaximum()) {
            case 600:
                //时间坐标
                times = new String[]{"6:00", "9:30", "13:00", "16:30", "20:00", "23:30", "4:00"};
                //间距
                index = (int) value / 100;
                break;
            case 1200:
                //时间坐标
                times = new String[]{"6:00", "9:30", "13:00", "16:30", "20:00", "23:30", "4:00"};
                //间距
                index = (int) value / 200;
                break;
            case 1800:
                //时间坐标
                times = new String[]{"6:00", "9:30", "13:00", "16:30", "20:00", "23:30", "4:00"};
                //间距
                index = (int) value / 300;
                break;
            default:
                times = new String[]{"6:00", "9:30", "13:00", "16:30", "20:00", "23:30", "4:00"};
        }

        return times[index];
    }

    /**
     * Turns each entry's data object into a time label by inserting a colon after the second
     * character; for example, data "1545" becomes "15:45". The data must render to at least two
     * characters, or insert throws.
     */
    private static ArrayList<String> xValuesProcess(List<Entry> values) {
        ArrayList<String> ma = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            Entry va = values.get(i);
            String time = "" + va.getData();
            StringBuilder stringBuilder = new StringBuilder(time);
            stringBuilder.insert(2, ":");
            ma.add(stringBuilder.toString());
        }


        return ma;
    }

    /**
     * Updates the first dataset in place when the chart already has data; otherwise it builds a
     * new styled dataset.
     */
    private static void setData(LineChart mChart, List<Entry> values) {

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            // Both notifications are needed: the data object recalculates its bounds, and the
            // chart then recomputes its axes from them.
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(0.5f);
            // Circles and value text are off, so only the white 0.5-width line is drawn.
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);
        }
    }


}
