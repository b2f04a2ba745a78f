// Stand-in for FloatBall (com.huxq17.floatball.libarary), which no registry here serves: finds this app's
// drawable by name.
package com.huxq17.floatball.libarary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class BackGroudSeletor {
    /**
     * The app's drawable of that name, or null when it has none.
     */
    public static Drawable getdrawble(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
