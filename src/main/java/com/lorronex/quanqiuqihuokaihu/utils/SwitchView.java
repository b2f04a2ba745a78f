/*
 * Draws a pill-shaped on/off switch whose whole state is one flag. setOpened changes the flag and
 * requests a redraw without firing any listener. A click goes through performClick, which flips
 * the flag before View calls the click listener. onDraw reads the flag to choose the track colour
 * and the knob side.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lorronex.quanqiuqihuokaihu.R;

/**
 * 开关控件，默认打开；点击时先切换状态再通知点击监听，监听里读到的是新状态。
 */
public class SwitchView extends View {

    private boolean opened = true;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50 by 30 dp, so at density 2 it asks for 100 by 60 px; resolveSize lets
        // an exact or smaller parent limit win.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        //底色
        paint.setColor(opened ? ContextCompat.getColor(getContext(), R.color.colorAccent) : Color.LTGRAY);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        //圆形按钮，打开时在右边
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius from the right or left edge. With h 60, r is 30, and a
        // knob radius of 27 leaves a 3 px ring of track visible.
        canvas.drawCircle(opened ? w - r : r, r, r - 3, paint);
    }
}
