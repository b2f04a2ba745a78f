/*
 * Colours the status bar. with wraps an Activity in a Builder, setColor stores an ARGB value, and
 * init applies it to the window; below API 21 init does nothing.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.lorronex.quanqiuqihuokaihu.R;

/**
 * 状态栏着色（Android 5.0及以上）。
 */
public class StatusBarUtils {

    /**
     * 状态栏设为colorPrimaryDark
     */
    public static void setStatusBarColor(Activity activity) {
        with(activity).setColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark)).init();
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private Activity activity;
        /**
         * Stays 0, a fully transparent colour, when setColor is not called before init.
         */
        private int color;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public void init() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The window must draw the system bar backgrounds itself, or setStatusBarColor has
                // no visible effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }
}
