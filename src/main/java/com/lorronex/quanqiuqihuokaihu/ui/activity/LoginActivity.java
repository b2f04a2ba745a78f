/*
 * Handles sign-in: it checks the typed account and password, posts them to the login endpoint, and
 * then decides the result from the local user table. Every request outcome (success, failure or
 * error) closes the progress dialog and runs check, and the server's reply text is never read, so
 * only the stored user record decides. A match sets the app's current user, stores
 * SafeUtil.hashPass of the typed password and closes the screen.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorronex.quanqiuqihuokaihu.App;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.User;
import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.utils.SafeUtil;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;
import com.lorronex.quanqiuqihuokaihu.utils.ToastUtil;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout title_back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.login_et_account)
    EditText login_et_account;
    @BindView(R.id.login_et_pass)
    EditText login_et_pass;
    private ProgressDialog pd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setStatusBarColor(this);
        ButterKnife.bind(this);
        title_tv.setText("登录");
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
        // One dialog is created here and reused by the callbacks of every login attempt.
        pd=new ProgressDialog(this);
        pd.setMessage("登录中...");
    }

    @OnClick({R.id.login_tv_register, R.id.register_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv_register:
                register();
                break;
            // The submit id starts login, while the register link opens registration.
            case R.id.register_submit:
                login();
                break;
        }
    }

    private void register() {
        // The fields are cleared before leaving, so returning here shows an empty form.
        login_et_account.setText("");
        login_et_pass.setText("");
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private void login() {
        final String account = login_et_account.getText().toString();
        final String pass = login_et_pass.getText().toString();
        // The account is checked first, and only a valid account goes on to the password check, so
        // at most one toast shows per attempt.
        if (!SafeUtil.isUsername(account)) {
            ToastUtil.showToast("用户名长度必须是4-18位的数字、字母和特殊字符");
            return;
        } else if (!SafeUtil.isPassCode(pass)) {
            ToastUtil.showToast("密码长度必须是6-20位的数字、字母和特殊字符");
            return;
        }

        //开始登录
        HashMap<String,String>map=new HashMap<String,String>();
        map.put("account",account);
        map.put("password",pass);
        new VolleyUtils().startSocketThread(ApiConfig.LOGIN,map)
                .addCallBack(new VolleyUtils.CallBack() {
                    @Override
                    public void onStart(String result) {
                        pd.show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        pd.dismiss();
                        check(account,pass);

                    }

                    @Override
                    public void onFails(String result) {
                        pd.dismiss();
                        check(account,pass);
                    }

                    @Override
                    public void onError(String result) {
                        pd.dismiss();
                        check(account,pass);
                    }
                });
    }

    private void check(String account, String pass) {
        // The account is bound as a parameter of the username query; if several rows match, only
        // the first is compared.
        List<User> userList = DataSupport.where("username = ?", account).find(User.class);
        if (userList != null && userList.size() > 0 && SafeUtil.checkPass(pass, userList.get(0).getPassword())) {
            ToastUtil.showToast("登录成功");
            App.setUser(userList.get(0));
            //明文保存的旧密码改存散列
            userList.get(0).setPassword(SafeUtil.hashPass(pass));
            // This runs on every successful login, so the stored hash is rewritten from the typed
            // password each time.
            userList.get(0).save();
            finish();
        } else {
            ToastUtil.showToast("用户名或密码错误！");
        }
    }
}
