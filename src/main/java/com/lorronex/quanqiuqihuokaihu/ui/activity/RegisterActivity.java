/*
 * Registers an account. The button handler trims and validates the name and password, posts them
 * to the server through VolleyUtils, and in every callback outcome writes a User locally via
 * check. A local save that returns false is reported as a taken username, and a true result closes
 * the page. One ProgressDialog, built in onCreate, is shown when the request starts and dismissed
 * in each outcome.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.User;
import com.lorronex.quanqiuqihuokaihu.utils.SafeUtil;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;
import com.lorronex.quanqiuqihuokaihu.utils.ToastUtil;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.HashMap;

/**
 * @description: 注册页面
 */

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout title_back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.register_et_account)
    EditText register_et_account;
    @BindView(R.id.register_et_pass)
    EditText register_et_pass;
    private ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        StatusBarUtils.setStatusBarColor(this);
        ButterKnife.bind(this);
        title_tv.setText("注册");
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pd = new ProgressDialog(this);
        pd.setMessage("注册中...");
    }

    @OnClick({R.id.btn_register})
    public void onClick(View v) {
        final String account = register_et_account.getText().toString().trim();
        final String pass = register_et_pass.getText().toString().trim();
        // The name is checked before the password, so each tap reports only the first rule that
        // fails.
        if (!SafeUtil.isUsername(account)) {
            ToastUtil.showToast("用户名长度必须是4-18位的数字、字母和特殊字符");
        } else if (!SafeUtil.isPassCode(pass)) {
            ToastUtil.showToast("密码长度必须是6-20位的数字、字母和特殊字符");
        } else {
            String url = "https://app-server.example:8080/user/reg";
            HashMap<String, String> params = new HashMap<>();
            params.put("account", account);
            params.put("password", pass);
            // onSuccess, onFails and onError all dismiss the dialog and call check, so the local
            // account is created whatever the server answers.
            new VolleyUtils().startSocketThread(url, params).addCallBack(new VolleyUtils.CallBack() {
                @Override
                public void onStart(String result) {
                    pd.show();
                }

                @Override
                public void onSuccess(String result) {
                    pd.dismiss();
                    check(account, pass);
                }

                @Override
                public void onFails(String result) {
                    pd.dismiss();
                    check(account, pass);
                }

                @Override
                public void onError(String result) {
                    pd.dismiss();
                    check(account, pass);
                }
            });
        }
    }

    /**
     * 与数据库进行交互
     */
    private void check(String account, String pass) {
        User user = new User();
        user.setUsername(account);
        // Only the result of SafeUtil.hashPass is put on the User; the plain password is not
        // stored.
        user.setPassword(SafeUtil.hashPass(pass));
        // Avatar path and sign start as empty strings, which PersonInfoActivity's emptiness checks
        // treat as unset.
        user.setHeadpath("");
        user.setSign("");
        // Any false from save() is reported as a duplicate name, whatever caused it.
        if (user.save()) {
            ToastUtil.showToast("注册成功");
            finish();
        } else {
            ToastUtil.showToast("此用户名已存在");
        }
    }
}
