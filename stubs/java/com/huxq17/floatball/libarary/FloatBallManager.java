// Stand-in for FloatBall (com.huxq17.floatball.libarary), which no registry here serves: a ball (an
// ImageView) laid over the Activity's content at its place; a tap on it opens or closes the menu, a row
// of the items' ImageViews in the order added, beside the ball; a tap on an item runs its action().
package com.huxq17.floatball.libarary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FloatBallManager {
    private final Activity activity;
    private final FloatBallCfg ballCfg;
    private final FloatMenuCfg menuCfg;
    private final List<MenuItem> items = new ArrayList<>();
    private ImageView ball;
    private LinearLayout menu;

    public FloatBallManager(Activity activity, FloatBallCfg ballCfg) {
        this(activity, ballCfg, null);
    }

    public FloatBallManager(Activity activity, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        this.activity = activity;
        this.ballCfg = ballCfg;
        this.menuCfg = menuCfg;
    }

    public FloatBallManager addMenuItem(MenuItem item) {
        items.add(item);
        return this;
    }

    /**
     * Makes the menu of the items added so far.
     */
    public void buildMenu() {
        int itemSize = menuCfg != null ? menuCfg.getItemSize() : ballCfg.getSize();
        menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        for (final MenuItem item : items) {
            ImageView view = new ImageView(activity);
            view.setImageDrawable(item.getDrawable());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.action();
                }
            });
            menu.addView(view, new LinearLayout.LayoutParams(itemSize, itemSize));
        }
    }

    public void show() {
        if (ball == null) {
            ball = new ImageView(activity);
            ball.setImageDrawable(ballCfg.getIcon());
            ball.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menu != null && menu.getParent() != null) {
                        closeMenu();
                    } else {
                        openMenu();
                    }
                }
            });
        }
        if (ball.getParent() == null) {
            content().addView(ball, new FrameLayout.LayoutParams(ballCfg.getSize(), ballCfg.getSize(),
                    ballCfg.getGravity().getValue()));
        }
    }

    public void hide() {
        closeMenu();
        remove(ball);
    }

    public void closeMenu() {
        remove(menu);
    }

    private void openMenu() {
        if (menu == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, ballCfg.getGravity().getValue());
        // The ball's one place is the right edge: the row ends just left of it.
        params.rightMargin = ballCfg.getSize();
        content().addView(menu, params);
    }

    private FrameLayout content() {
        return (FrameLayout) activity.findViewById(android.R.id.content);
    }

    private static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
