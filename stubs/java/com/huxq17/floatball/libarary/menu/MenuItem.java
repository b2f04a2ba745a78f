// Stand-in for FloatBall (com.huxq17.floatball.libarary), which no registry here serves: one menu entry, its
// picture and what a tap on it does.
package com.huxq17.floatball.libarary.menu;

import android.graphics.drawable.Drawable;

public abstract class MenuItem {
    private final Drawable drawable;

    public MenuItem(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public abstract void action();
}
