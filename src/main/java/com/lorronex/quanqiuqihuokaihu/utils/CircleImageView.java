/*
 * Draws an image clipped to the largest circle that fits inside the view's bounds.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形ImageView：绘制时裁剪成内切圆。
 */
public class CircleImageView extends AppCompatImageView {

    private Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        path.reset();
        // The path is rebuilt each time it is drawn, so size changes apply; in a 200 by 100 view
        // the circle has its center at (100, 50) and radius 50.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip to this view's drawing, so it does not affect anything
        // drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
