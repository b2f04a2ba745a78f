// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a plain View
// that draws its first data set as one line, scaled to the X axis' range and the data's Y range, with
// the axes' labels from their formatters and the description at the top right. No touch, zoom,
// marker or animation: those settings are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Description description;
    private LineData data;
    private MarkerView marker;
    private boolean drawGridBackground;
    private boolean touchEnabled;
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean pinchZoom;
    private int animationMillis;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Takes the axes' ranges from the entries again and redraws.
     */
    public void notifyDataSetChanged() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        int count = data == null ? 0 : data.getDataSetCount();
        for (int i = 0; i < count; i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry entry = set.getEntryForIndex(j);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin <= xMax) {
            xAxis.calculate(xMin, xMax);
            axisLeft.calculate(yMin, yMax);
            axisRight.calculate(yMin, yMax);
        }
        // Redraws at once, whereas MPAndroidChart's notifyDataSetChanged only recomputes and
        // leaves the redraw to a call of invalidate().
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void animateX(int durationMillis) {
        this.animationMillis = durationMillis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0 || data.getDataSetByIndex(0).getEntryCount() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float gap = 4 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * density);
        float lineHeight = paint.getFontSpacing();

        // Only the left axis' labels are drawn here; the right axis and the legend are kept but
        // never drawn, and no grid lines are drawn, whereas MPAndroidChart draws all of these by
        // default.
        String[] yLabels = axisLeft.isDrawLabelsEnabled() ? labels(axisLeft) : new String[0];
        float yLabelWidth = 0;
        for (String label : yLabels) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(label));
        }
        float left = getPaddingLeft() + yLabelWidth + 2 * gap;
        float top = getPaddingTop() + lineHeight + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float bottom = getHeight() - getPaddingBottom() - lineHeight - gap;
        if (right <= left || bottom <= top) {
            return;
        }

        if (description != null && !TextUtils.isEmpty(description.getText())) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getPaddingTop() + lineHeight, paint);
        }
        paint.setColor(axisLeft.getTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yLabels.length; i++) {
            float y = yLabels.length == 1 ? bottom : bottom - (bottom - top) * i / (yLabels.length - 1);
            canvas.drawText(yLabels[i], left - gap, y + lineHeight / 3, paint);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            String[] xLabels = labels(xAxis);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xLabels.length; i++) {
                float x = xLabels.length == 1 ? left : left + (right - left) * i / (xLabels.length - 1);
                float half = paint.measureText(xLabels[i]) / 2;
                x = Math.max(half, Math.min(x, getWidth() - half));
                canvas.drawText(xLabels[i], x, getHeight() - getPaddingBottom() - paint.descent(), paint);
            }
        }

        float xMin = xAxis.getAxisMinimum();
        float xSpan = xAxis.getAxisMaximum() - xMin;
        if (xSpan <= 0) {
            xSpan = 1;
        }
        float yMin = axisLeft.getAxisMinimum();
        float ySpan = axisLeft.getAxisMaximum() - yMin;
        if (ySpan <= 0) {
            // A flat line is drawn across the middle.
            yMin -= 1;
            ySpan = 2;
        }
        ILineDataSet set = data.getDataSetByIndex(0);
        path.reset();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = left + (entry.getX() - xMin) / xSpan * (right - left);
            float y = bottom - (entry.getY() - yMin) / ySpan * (bottom - top);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(Math.max(1f, set.getLineWidth() * density));
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * The axis' label count of values spread evenly over its range, ends included, each through its
     * formatter. A range of one value gives one label.
     */
    private static String[] labels(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = max > min ? Math.max(axis.getLabelCount(), 2) : 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            float value = i == 0 ? min : i == count - 1 ? max : min + (max - min) * i / (count - 1);
            labels[i] = axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return labels;
    }
}
