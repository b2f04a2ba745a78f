// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart's caption,
// drawn at its top right.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Description {
    private String text;
    private int textColor = Color.BLACK;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
