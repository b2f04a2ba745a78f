// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: what an axis of a
// LineChart keeps: its range (set, or else taken from the data), label count, text colour and
// formatter. Grid and axis-line settings are kept only.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase {
    private float axisMinimum;
    private float axisMaximum;
    private boolean customAxisMinimum;
    private boolean customAxisMaximum;
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private int textColor = Color.BLACK;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLimitLinesBehindData;
    private DashPathEffect gridDashPathEffect;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMaximum = true;
        axisMaximum = max;
    }

    /**
     * Takes the data's range for the ends not set by the caller.
     */
    public void calculate(float dataMin, float dataMax) {
        // Unlike the library, which also adds the axis' spacing and widens a zero range by one on
        // each side, this stub takes dataMin and dataMax as they are, so equal values give a range
        // of zero.
        if (!customAxisMinimum) {
            axisMinimum = dataMin;
        }
        if (!customAxisMaximum) {
            axisMaximum = dataMax;
        }
    }

    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new IAxisValueFormatter() {
                private final DecimalFormat format = new DecimalFormat("0.##");

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return format.format(value);
                }
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count, boolean force) {
        // The count is kept as given; the library clamps it to between 2 and 25.
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
