/*
 * Small helpers for a time-stamped image file name, dimming the whole window and turning second
 * timestamps into date text.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.app.Activity;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /**
     * 以当前时间（到毫秒）命名的jpg文件名
     */
    public static String getImageFileName() {
        // Milliseconds keep names distinct within a second, but two calls in the same millisecond
        // give the same name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
    }

    /**
     * 设置整个窗口的透明度，0（透明）到1（不透明）
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // FLAG_DIM_BEHIND is added and never cleared here, even when the alpha is set back to 1.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 行情时间：秒级时间戳文本转成"yyyy-MM-dd HH:mm:ss"；不是数字时原样返回
     */
    public static String parseTime(String seconds) {
        try {
            // A text that is not a number, including null or empty, comes back unchanged; a valid
            // number is passed on as seconds.
            return TimeUtil.longToString(Long.parseLong(seconds), "yyyy-MM-dd HH:mm:ss");
        } catch (NumberFormatException e) {
            return seconds;
        }
    }
}
