/*
 * Formats second-based Unix timestamps in the device's default locale and time zone. Text that is
 * not a whole number, including null, comes back unchanged.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 秒级时间戳文本转成"yyyy-MM-dd HH:mm"；不是数字时原样返回
     */
    public static String stampToDate(String seconds) {
        try {
            return longToString(Long.parseLong(seconds), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * 秒级时间戳按pattern格式化
     */
    public static String longToString(long seconds, String pattern) {
        // Seconds times 1000 gives the milliseconds Date expects.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
