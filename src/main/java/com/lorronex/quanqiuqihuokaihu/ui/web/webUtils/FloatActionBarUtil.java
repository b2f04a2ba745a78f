/*
 * Puts a floating ball on an Activity, 45dp and anchored right-center, with a six-item pop-out
 * menu, and reports menu taps as numeric indexes. The constructor creates the FloatBallManager at
 * once, so show and dismiss can be called right after construction. Each menu item closes the menu
 * before notifying the listener. The listener is read at tap time, so setOnItemClickListener may
 * be called before or after show.
 */
package com.lorronex.quanqiuqihuokaihu.ui.web.webUtils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.huxq17.floatball.libarary.utils.BackGroudSeletor;

/**
 * <pre>
 *     desc  : 悬浮按钮工具类
 * </pre>
 */
public class FloatActionBarUtil {
    private Activity         context;
    /**
     * Created once in the constructor; show, dismiss and every menu action go through this same
     * instance.
     */
    private FloatBallManager mFloatballManager;
    /**
     * May be null; each menu action checks it before calling.
     */
    public  OnItemClickListener onItemClickListener;

    public FloatActionBarUtil(Activity context) {
        this.context = context;
        // Passes true, so this constructor always builds the menu variant.
        initSinglePageFloatball(true);
    }

    /**
     * 显示悬浮球
     */
    public void show(){
        mFloatballManager.show();
    }

    /**
     * 隐藏悬浮球
     */
    public void dismiss(){
        // Uses the same manager that show uses; nothing is recreated.
        mFloatballManager.hide();
    }

    /**
     * 单页面悬浮组件
     *
     * @param isMenu 是否加载菜单
     */
    private void initSinglePageFloatball(boolean isMenu) {
        //悬浮球大小
        int ballSize = DensityUtil.dp2px(context, 45);
        //悬浮球所在区域（左上、左下、中左、右上、右下、中右）
        Drawable ballDrawable = BackGroudSeletor.getdrawble("ic_floatball", context);
        // Anchors the ball at the right-center edge of the screen.
        FloatBallCfg ballCfg = new FloatBallCfg(ballSize, ballDrawable, FloatBallCfg.Gravity.RIGHT_CENTER);
        if (isMenu) {
            //开启菜单
            //总的悬浮菜单大小180dp
            int menuSize = com.huxq17.floatball.libarary.utils.DensityUtil.dip2px(context, 180);
            //菜单项大小
            int gap = com.huxq17.floatball.libarary.utils.DensityUtil.dip2px(context, 40);
            //建立菜单
            FloatMenuCfg menuCfg = new FloatMenuCfg(menuSize, gap);
            // The menu config goes into the manager's constructor; items are added afterwards by
            // addFloatMenuItem.
            mFloatballManager = new FloatBallManager(context, ballCfg, menuCfg);
            addFloatMenuItem();
        } else {
            mFloatballManager = new FloatBallManager(context, ballCfg);
        }

    }

    /**
     * 添加悬浮按钮
     */
    private void addFloatMenuItem() {
        // Each item reports a fixed index tied to its icon, not its position. For example,
        // float_clean reports 0 even though it is added second.
        MenuItem item1 = new MenuItem(BackGroudSeletor.getdrawble("float_clean", context)) {
            @Override
            public void action() {
                mFloatballManager.closeMenu();
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(0);
                }
            }
        };

        MenuItem item2 = new MenuItem(BackGroudSeletor.getdrawble("float_houtui", context)) {
            @Override
            public void action() {
                mFloatballManager.closeMenu();
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(1);
                }
            }
        };
        MenuItem item3 = new MenuItem(BackGroudSeletor.getdrawble("float_home", context)) {
            @Override
            public void action() {
                mFloatballManager.closeMenu();
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(2);
                }
            }
        };
        MenuItem item4 = new MenuItem(BackGroudSeletor.getdrawble("float_shaxin", context)) {
            @Override
            public void action() {
                mFloatballManager.closeMenu();
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(3);
                }
            }
        };
        MenuItem item5 = new MenuItem(BackGroudSeletor.getdrawble("float_qianjin", context)) {
            @Override
            public void action() {
                mFloatballManager.closeMenu();
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(4);
                }
            }
        };
        MenuItem item6 = new MenuItem(BackGroudSeletor.getdrawble("float_share", context)) {
            @Override
            public void action() {
                mFloatballManager.closeMenu();
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(5);
                }
            }
        };
        // Items are added in the order item2, item1, item3, item4, item6, item5. Reordering this
        // chain does not change the index each one reports. buildMenu runs after all addMenuItem
        // calls.
        mFloatballManager.addMenuItem(item2).addMenuItem(item1).addMenuItem(item3).addMenuItem(item4).addMenuItem(item6).addMenuItem(item5).buildMenu();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * Receives 0 to 5: 0 float_clean, 1 float_houtui, 2 float_home, 3 float_shaxin, 4
         * float_qianjin, 5 float_share.
         */
        void onClick(int index);
    }

    
}
