/*
 * Checks names and passwords against printable-ASCII length rules and turns passwords into salted
 * PBKDF2 strings. hashPass writes a 16-byte random salt and a 32-byte derived key as hex, joined
 * by a colon. checkPass splits that same layout, derives the key again with the parsed salt and
 * compares the results. Anything not in that layout is treated as a plain-text password.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 用户名、密码格式校验：数字、字母和特殊字符（可见ASCII字符，不含空格）。
 * 密码以加盐的PBKDF2散列保存，不存明文。
 */
public class SafeUtil {

    /**
     * 用户名：4-18位
     */
    public static boolean isUsername(String text) {
        // The range \x21-\x7E excludes space and control characters, and matches needs the whole
        // string to fit, so "a_1!" passes and "ab cd" fails.
        return text != null && text.matches("[\\x21-\\x7E]{4,18}");
    }

    /**
     * 密码：6-20位
     */
    public static boolean isPassCode(String text) {
        return text != null && text.matches("[\\x21-\\x7E]{6,20}");
    }

    /**
     * 保存形式：随机盐:散列，均为十六进制
     */
    public static String hashPass(String pass) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return hex(salt) + ":" + hex(pbkdf2(pass, salt));
    }

    /**
     * 用保存的盐重新散列，再与保存的散列比较；散列之前保存的明文密码按原样比较
     */
    public static boolean checkPass(String pass, String stored) {
        // The layout is 32 hex chars of salt, a colon at index 32, then 64 hex chars of hash;
        // substring(33) below relies on that colon position.
        if (!stored.matches("[0-9a-f]{32}:[0-9a-f]{64}")) {
            return stored.equals(pass);
        }
        byte[] salt = new byte[16];
        for (int i = 0; i < salt.length; i++) {
            salt[i] = (byte) Integer.parseInt(stored.substring(2 * i, 2 * i + 2), 16);
        }
        return MessageDigest.isEqual(hex(pbkdf2(pass, salt)).getBytes(), stored.substring(33).getBytes());
    }

    private static byte[] pbkdf2(String pass, byte[] salt) {
        try {
            // 10000 iterations of HMAC-SHA1 produce 256 bits, which hex renders as the 64
            // characters checkPass expects.
            PBEKeySpec spec = new PBEKeySpec(pass.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
