// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart's legend;
// kept only, the stand-in chart draws none.
package com.github.mikephil.charting.components;

public class Legend {
    private LegendForm form = LegendForm.LINE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public enum LegendForm {
        LINE
    }
}
