/*
 * Names the config text addresses, the local table and column keys for users and saved
 * information, and the database name. Most entries are non-final statics that can be reassigned at
 * runtime; only COLUMN_ID and the two base URLs are fixed.
 */
package com.lorronex.quanqiuqihuokaihu.config;

public class Constants {

    public static final String BASE_URL = "http://config.example/182/quanqiuqihuokaihu.txt";
    public static final String BASE_URL_2 = "http://config2.example/182/quanqiuqihuokaihu.txt";

    /**
     * COLUMN_ID and USERID hold the same key, but the first is final and the second is mutable.
     */
    public static final String COLUMN_ID = "userId";
    public static String USERID = "userId";
    public static String USERNAME = "userName";
    public static String PASSWORD = "password";
    public static String TABLE_NAME = "user";

    public static String NICKNAME = "nickName";
    public static String AVATAR = "avatar";
    public static String MOBILE = "mobile";
    public static String GENDER = "gender";
    public static String ADDRESS = "address";
    public static String CITY = "city";
    public static String TOKEN = "token";

    public static String MESSAGE_TABLE_NAME = "information";
    public static String IMAGE = "img";
    public static String TITLE = "title";
    public static String TIME = "time";
    public static String MESSAGEID = "infoId";
    public static String DB_NAME ="cloundDb";
    public static String TAG ="tag";
    public static String URL ="url";
    public static String COLLECT ="collect";
}
