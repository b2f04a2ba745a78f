/*
 * Application subclass that, once per process, initialises LitePal and VolleyUtils with itself and
 * stores itself in a static field. getApplication returns null until onCreate has run, and the
 * current User is shared through static accessors.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.app.Application;

import com.lorronex.quanqiuqihuokaihu.bean.User;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import org.litepal.LitePal;

public class App extends Application {
    private static App application;
    /**
     * The logged-in user, null when logged out.
     */
    private static User user;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        LitePal.initialize(this);
        VolleyUtils.init(this);
    }

    public static App getApplication() {
        return application;
    }

    public static User getCurrentUser() {
        return user;
    }

    public static void setUser(User user) {
        App.user = user;
    }

    public void saveValue(String key, boolean value) {
        // apply() writes to the private "config" preferences asynchronously and reports no
        // failure.
        getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
