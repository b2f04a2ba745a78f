/*
 * Collects the fixed endpoint addresses the screens request: news and calendar feeds, account
 * calls, futures queries and the lecture video lists. Several entries end in a bare query key such
 * as date=, id= or exchange=, and they are only complete once the caller appends a value. hsjm and
 * cjgc carry a %d for markid that must be filled, for example with String.format, before the
 * request is made.
 */
package com.lorronex.quanqiuqihuokaihu.config;

public class ApiConfig {

    public static final String HOME_BANNER_URL = "http://appapi.kxt.com/Data/jianwen_slide2?system=ios&version=5.3.2&idfv=4487D860-EDF9-424A-9CD7-6CD96E7F7969&";
    public static final String HOME_LIST_URL = "http://mnews.emoney.cn/info/information/importantnews";
    public static final String TIME_NEWS = "http://cj.jujin8.com/kx?num=20&p=app&page=1";
    public static final String CALENDAR = "http://api.fxgold.com/IndexEventApi?date=";
    public static final String YYLL = "http://i.fx168.com/fx168app3/BaseRatePageCache.aspx?EquipmentID=864820030169375";
    public static final String JianWen = "http://appapi.kxt.com/data/jianwen2";

    public static final String LunBoCaiJing = "http://appapi.kxt.com/Video/list_video?cid=145&num=4";
    /**
     * Unlike its neighbours, shibo is not final, so any code can reassign it at runtime and every
     * later reader sees the new value.
     */
    public static String shibo = "http://appapi.kxt.com/Video/list_video?cid=145&num=20";
    public static final String ECONOMIC_DATA = "http://appapi.kxt.com/DataCenter/getNav1";

    public static final String LOGIN = "https://accounts.example:8080/user/login";
    public static final String REGISTER = "https://accounts.example:8080/user/reg";

    //期货部分
    public static final String STOCK_TAB_TITLE = "http://i.jzhrj.cn:9300/ifuture/getBourseList";
    /**
     * STOCK_TAB_TOP and STOCK_TAB_DETAIL hold the same string; ids is left empty and the exchange
     * value is appended by the caller.
     */
    public static final String STOCK_TAB_TOP = "http://i.jzhrj.cn:9300/ifuture/getBatchFutures?ids=&exchange=";
    public static final String STOCK_TAB_DETAIL = "http://i.jzhrj.cn:9300/ifuture/getBatchFutures?ids=&exchange=";
    public static final String PRICE_DETAIL = "http://i.jzhrj.cn:9300/ifuture/getFutureDetail?id=";

    //讲堂
    public static final String tttj="http://appapi.kxt.com/Video/main";
    public static final String tbjm="http://appapi.kxt.com/Video/list_video?cid=134&num=20";
    public static final String hsjm="http://appapi.kxt.com/Video/list_video?system=ios&version=5.3.2&idfv=4487D860-EDF9-424A-9CD7-6CD96E7F7969&cid=144&markid=%d&num=20";
    public static final String cjgc="http://appapi.kxt.com/Video/list_video?system=ios&version=5.3.2&idfv=CB8DA917-210E-45C0-8CB1-D2049A6B11A2&cid=139&markid=%d&num=20";
    public static final String tzxt="http://appapi.kxt.com/Video/list_video?cid=135&num=20";
}
