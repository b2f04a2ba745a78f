/*
 * Shows the signed-in user's name and avatar on the personal page, or a sign-in prompt and default
 * picture when no user is set, and sends taps on its rows to the profile, login, about, settings
 * and app-market screens. onCreateView inflates the layout once and keeps it in a field. onResume
 * redraws the header from App.getCurrentUser(), and onClick makes the same user check, so whether
 * someone is signed in decides both what is drawn and where the header leads.
 */
package com.lorronex.quanqiuqihuokaihu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lorronex.quanqiuqihuokaihu.App;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.ui.activity.AboutUsActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.LoginActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.PersonInfoActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.SettingActivity;
import com.lorronex.quanqiuqihuokaihu.utils.CircleImageView;
import com.lorronex.quanqiuqihuokaihu.utils.MyUtils;

/**
 * Description 【我的】
 */

public class MyFragment extends BaseFragment {
    private AlertDialog alertDialog;

    TextView title_tv;

    @BindView(R.id.my_tv_user)//用户名
    TextView my_tv_user;

    @BindView(R.id.my_ll_setting)//设置
    LinearLayout my_ll_setting;

    @BindView(R.id.my_iv_avatar)//头像
    CircleImageView my_iv_avatar;
    Unbinder unbinder;


    /**
     * Root view kept across view recreations, so the layout is inflated and initView runs only
     * when onCreateView finds this null.
     */
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse the cached view may still hang under an earlier container. It is bound again
        // and detached from that parent because a view can have only one parent, and returning it
        // while attached would make the framework's addView throw IllegalStateException.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_my, container, false);
            unbinder = ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }


    private void initView() {

    }


    @Override
    public void onResume() {
        super.onResume();
        getUserData();
    }

//显示用户数据
    private void getUserData() {
        // Called from onResume, so the name, avatar and settings row follow a login or logout made
        // in another activity. The user comes from App.getCurrentUser() each time it is read.
        if (App.getCurrentUser() != null) {
            my_tv_user.setText(App.getCurrentUser().getUsername());
            Log.i("my---->", "App.getUser().getHeadpath()=" + App.getCurrentUser().getHeadpath());
            Glide.with(getActivity()).load(App.getCurrentUser().getHeadpath()).into(my_iv_avatar);
            my_ll_setting.setVisibility(View.VISIBLE);
        } else {
            my_tv_user.setText("登录/注册");
            my_iv_avatar.setBackgroundResource(R.mipmap.my_default_avatar);
            Glide.with(getActivity()).load(R.drawable.ic_default_image).into(my_iv_avatar);
            // The settings row is shown only while a user is set, so after logout settings can no
            // longer be reached from this page.
            my_ll_setting.setVisibility(View.GONE);
        }
    }

    /**
     * Avatar and name share one branch. Both open the profile when a user exists and the login
     * screen otherwise, checked at tap time rather than from what onResume last drew.
     */
    @OnClick({R.id.my_iv_avatar, R.id.my_tv_user,  R.id.my_ll_rate, R.id.my_ll_setting, R.id.my_ll_about_us})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_iv_avatar://头像
            case R.id.my_tv_user://用户名 登录
                if (App.getCurrentUser() != null) {
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                } else {//未登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_ll_about_us://关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.my_ll_rate://评价
                MyUtils.goToMarket(getActivity());
                break;
            case R.id.my_ll_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Clears the view fields bound through the stored unbinder; the generated unbinder throws
        // if it is called a second time.
        unbinder.unbind();
        super.onDestroy();
    }
}
