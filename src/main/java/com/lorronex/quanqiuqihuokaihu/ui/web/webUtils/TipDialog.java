/*
 * Wraps one reusable AlertDialog with a fixed title and confirm and cancel buttons. show sets the
 * message and a caller-chosen tag, and whichever button is pressed passes that tag back to its
 * listener. This lets one dialog serve several prompts, told apart by tag.
 */
package com.lorronex.quanqiuqihuokaihu.ui.web.webUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class TipDialog {
    private AlertDialog dialog;
    /**
     * Overwritten on each show, so a button press reports the value from the latest show call.
     */
    private int tag;

    private OnCancelClickListener onCancelClickListener;
    private OnEnsureClickListener onEnsureClickListener;

    public TipDialog(Context context) {
        dialog = new AlertDialog.Builder(context).setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read at click time, so it can be set after construction.
                        // With no listener set, the press only closes the dialog.
                        if(onEnsureClickListener!=null) {
                            onEnsureClickListener.onEnsureClick(tag);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(onCancelClickListener!=null) {
                            onCancelClickListener.onCancelClick(tag);
                        }
                    }
                })
                .create();
    }

    public void show(String string, int tag){
        this.tag = tag;
        // Only the message changes between calls; the title and buttons are fixed when the dialog
        // is built.
        dialog.setMessage(string);
        dialog.show();
    }


    public void setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }


    public interface OnCancelClickListener{
        void onCancelClick(int tag);
    }

    public interface OnEnsureClickListener{
        void onEnsureClick(int tag);
    }

}
