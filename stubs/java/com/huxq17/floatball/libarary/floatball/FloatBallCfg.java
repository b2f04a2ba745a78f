// Stand-in for FloatBall (com.huxq17.floatball.libarary), which no registry here serves: the ball's size,
// picture and place on the screen.
package com.huxq17.floatball.libarary.floatball;

import android.graphics.drawable.Drawable;

public class FloatBallCfg {
    private final int size;
    private final Drawable icon;
    private final Gravity gravity;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        this.size = size;
        this.icon = icon;
        this.gravity = gravity;
    }

    public int getSize() {
        return size;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Gravity getGravity() {
        return gravity;
    }

    public enum Gravity {
        RIGHT_CENTER(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);

        private final int value;

        Gravity(int value) {
            this.value = value;
        }

        /**
         * The android.view.Gravity flags of this place.
         */
        public int getValue() {
            return value;
        }
    }
}
