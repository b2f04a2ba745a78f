// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a LineChart's X axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.BOTTOM;

    /**
     * Kept only: the stand-in chart draws its X labels below the line.
     */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
