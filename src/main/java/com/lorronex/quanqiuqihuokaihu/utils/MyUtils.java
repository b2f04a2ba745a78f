package com.lorronex.quanqiuqihuokaihu.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MyUtils {

    /**
     * 当前版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 is enough, because only the version name is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 打开应用市场中本应用的页面
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("您的手机没有安装应用市场");
        }
    }
}
