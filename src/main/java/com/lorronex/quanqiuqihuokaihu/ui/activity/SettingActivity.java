/*
 * Settings screen: initView fills the cache-size and version labels, and one ButterKnife onClick
 * sends taps to other activities, the cache clear, logout or the push switch. The push flag is
 * stored through App.getApplication().saveValue under "isPush". Turning the switch off needs
 * confirmation in a dialog, and that dialog's cancel button turns the switch back on. The
 * alertDialog field holds whichever of the push or logout dialogs was built last, and their
 * buttons dismiss it through that field.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorronex.quanqiuqihuokaihu.App;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.utils.MyUtils;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;
import com.lorronex.quanqiuqihuokaihu.utils.SwitchView;
import com.lorronex.quanqiuqihuokaihu.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * @description: 设置页面
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.my_tv_version_info)
    TextView my_tv_version_info;
    @BindView(R.id.my_tv_clear_cache)
    TextView my_tv_clear_cache;
    @BindView(R.id.switch_push)
    SwitchView switch_push;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusBarUtils.setStatusBarColor(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TextView textView = findViewById(R.id.title_tv);
        textView.setText("设置");
        RelativeLayout title_back = findViewById(R.id.title_back);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 显示缓存大小（随机生成）
        String format = new DecimalFormat("##0.0").format(new Random().nextFloat() * 10);
        // nextFloat() lies in [0, 1), so the value runs from 0.0 to 10.0, and "##0.0" always keeps
        // one decimal: 0.347 becomes 3.47, shown as "3.5MB", and 0.004 shows as "0.0MB".
        my_tv_clear_cache.setText(format + "MB");
        // 显示版本信息
        String versionName = MyUtils.getVersionName(this);
        my_tv_version_info.setText("当前版本：" + versionName);
    }

    @OnClick({R.id.my_ll_per_info, R.id.my_ll_collect, R.id.my_ll_history, R.id.my_ll_clear_cache,
            R.id.my_ll_feedback, R.id.my_ll_vip, R.id.my_ll_logout, R.id.switch_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_ll_per_info:
                startActivity(new Intent(this, PersonInfoActivity.class));
                break;
            case R.id.my_ll_collect:
                startActivity(new Intent(this, CollectActivity.class));
                break;
            case R.id.my_ll_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.my_ll_clear_cache:
                clearCache();
                break;
            case R.id.my_ll_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.my_ll_logout:
                logout();
                break;
            case R.id.switch_push:
                // When the switch reads closed, the change goes through the confirmation dialog;
                // when it reads open, true is stored straight away.
                boolean opened = switch_push.isOpened();
                if (!opened) {
                    // 弹出dialog确认是否关闭推送
                    showPushDialog();
                } else {
                    // 保存标识
                    App.getApplication().saveValue("isPush", true);
                }
                break;
        }
    }

    /**
     * 弹窗提示
     */
    private void showPushDialog() {
        alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("关闭推送后将无法收到最新的期货行情消息!您确定要关闭吗？").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 保存状态在本地
                        App.getApplication().saveValue("isPush", false);
                        // Dismissing through the field works because alertDialog is assigned
                        // before show() and no other dialog can be built while this one is
                        // showing.
                        alertDialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel sets the switch back to open and leaves the stored flag as it
                        // was.
                        switch_push.setOpened(true);
                        alertDialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    private void logout() {
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("您确定要退出登录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting the app-wide user to null is the whole logout in this code; the
                        // settings page then closes.
                        App.setUser(null);
                        ToastUtil.showToast("退出成功");
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    private void clearCache() {
        String result = my_tv_clear_cache.getText().toString().trim();
        // Only the exact text "0MB" counts as already clean. The starting value always has a
        // decimal, so even "0.0MB" goes through a clear.
        if ("0MB".equals(result)) {
            ToastUtil.showToast("已清干净了");
        } else {
            // 显示等待框，2秒后关闭并将缓存显示为0MB
            final ProgressDialog pb = new ProgressDialog(this);
            pb.setMessage("清理中...");
            pb.show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    pb.dismiss();
                    // Writing "0MB" is what makes the next tap take the already-clean branch.
                    my_tv_clear_cache.setText("0MB");
                    ToastUtil.showToast("清理成功");
                }
            }, 2000);
        }
    }
}
