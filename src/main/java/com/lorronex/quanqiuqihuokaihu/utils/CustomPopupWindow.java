/*
 * A full-width, content-height popup whose layout is inflated by setPopView. getView returns null
 * until setPopView has run. The popup is focusable and closes on an outside touch, and when it is
 * dismissed it sets the host Activity window alpha back to 1.
 */
package com.lorronex.quanqiuqihuokaihu.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorronex.quanqiuqihuokaihu.R;

public class CustomPopupWindow extends PopupWindow {
    private Activity activity;
    private View     mPopView;

    public CustomPopupWindow(Context context) {
        super(context);

    }

    public void setPopView(final Context context,int contentView) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopView = mLayoutInflater.inflate(contentView, null);
        // The context must be an Activity; any other Context makes this cast throw a
        // ClassCastException.
        activity = (Activity) context;
        setContentView(mPopView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        setOutsideTouchable(true);
        // Makes the popup's own background fully transparent, so only the inflated layout shows.
        getBackground().setAlpha(0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity; backgroundAlpha also adds FLAG_DIM_BEHIND.
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    public View getView(){
        return mPopView;
    }

    public void initView(){

    }


    /**
     * 动态设置Activity的窗口透明度
     * 接收一个Activity的引用，和一个0-1的float值
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }



}
