package com.lorronex.quanqiuqihuokaihu.utils;

/**
 * 用户名、密码格式校验：数字、字母和特殊字符（可见ASCII字符，不含空格）。
 */
public class SafeUtil {

    /**
     * 用户名：4-18位
     */
    public static boolean isUsername(String text) {
        return text != null && text.matches("[\\x21-\\x7E]{4,18}");
    }

    /**
     * 密码：6-20位
     */
    public static boolean isPassCode(String text) {
        return text != null && text.matches("[\\x21-\\x7E]{6,20}");
    }
}
