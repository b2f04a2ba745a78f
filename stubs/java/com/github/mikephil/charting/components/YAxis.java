// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a LineChart's Y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    /**
     * Kept only: the stand-in chart draws the left axis' labels left of the line.
     */
    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
