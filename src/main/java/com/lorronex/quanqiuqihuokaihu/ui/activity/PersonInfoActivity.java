/*
 * Shows and edits the current user's profile: avatar, sex and area. initView reads them from
 * App.getCurrentUser(), and edits are written back through that User's save(). Every row tap
 * arrives in onClick: the avatar row hands off to the photo library's gallery-and-crop flow, which
 * returns in takeSuccess, and the sex row opens a bottom popup whose buttons route back into the
 * same onClick. Sex is saved at once and shown after a two-second progress dialog, while the area
 * comes from a city picker and is both saved and shown only when that delay ends.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.lorronex.quanqiuqihuokaihu.App;
import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.bean.User;
import com.lorronex.quanqiuqihuokaihu.utils.CircleImageView;
import com.lorronex.quanqiuqihuokaihu.utils.CommonUtils;
import com.lorronex.quanqiuqihuokaihu.utils.CustomPopupWindow;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

import java.io.File;

/**
 * @description: 个人资料页
 */

public class PersonInfoActivity extends TakePhotoActivity implements View.OnClickListener {
    private CircleImageView ivHead;
    private TextView tvNickName, tvSex, tvArea;
    private CustomPopupWindow window;         // 自定义的popupwindow
    private String sdPath = Environment.getExternalStorageDirectory() + "/baby/img/"; // 头像图片的存储目录
    /**
     * Shared by setSex and setArea and created on first use; each call rewrites its message, and
     * onDestroy dismisses it if it exists.
     */
    private ProgressDialog dialog;
    /**
     * Loaded in initView and used by the sex and area handlers, which reload it from App when it
     * is null; takeSuccess fetches its own User instead of using this field.
     */
    private User user;
    @BindView(R.id.title_back)
    RelativeLayout title_back;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        StatusBarUtils.setStatusBarColor(this);
        // Binding must come before initView, which uses title_tv and title_back.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_tv.setText("个人信息");
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivHead = findViewById(R.id.iv_avatar);
        tvNickName = findViewById(R.id.tv_nickname);
        tvSex = findViewById(R.id.tv_sex);
        tvArea = findViewById(R.id.tv_area);
        LinearLayout llAvatar = findViewById(R.id.ll_avatar);
        LinearLayout llSex = findViewById(R.id.ll_sex);
        LinearLayout llArea = findViewById(R.id.ll_area);
        // initView dereferences this user without a null check, so a current user has to be set in
        // App before this page opens.
        user = App.getCurrentUser();

        // One popup instance is reused; the sex row reloads its layout into it each time before
        // showing it.
        window = new CustomPopupWindow(this);
        llAvatar.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llArea.setOnClickListener(this);

        // Each value is written only when non-empty, so a blank profile field leaves the layout's
        // default text or image in place.
        if (!TextUtils.isEmpty(user.getHeadpath())) {
            Glide.with(this).load(user.getHeadpath()).into(ivHead);
        }
        if (!TextUtils.isEmpty(user.getNickname())) {
            tvNickName.setText(user.getNickname());
        }
        if (!TextUtils.isEmpty(user.getSex())) {
            tvSex.setText(user.getSex());
        }
        if (!TextUtils.isEmpty(user.getAddress())) {
            tvArea.setText(user.getAddress());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_avatar:
                // A 1:1 aspect makes the cropped avatar square; false is passed to the library's
                // own-crop option.
                CropOptions pic_cropOptions = new CropOptions.Builder()
                        .setAspectX(1).setAspectY(1)
                        .setWithOwnCrop(false).create();
                // The directory has to exist before a file path inside it is handed to the picker
                // as output; the picked image comes back through takeSuccess.
                makeDir();
                // 获取到头像的存储路径
                Uri imageUri = Uri.fromFile(new File((sdPath + CommonUtils.getImageFileName())));
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, pic_cropOptions);
                break;
            case R.id.ll_sex:
                // Dims the page behind the popup to 70% opacity.
                CommonUtils.backgroundAlpha(this, 0.7f);
                window.setPopView(this, R.layout.pop_sex_select);
                window.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The popup buttons use this activity as listener, so their clicks come back into
                // this same switch under btn_female, btn_male and btn_cancel.
                window.getView().findViewById(R.id.btn_female).setOnClickListener(this);
                window.getView().findViewById(R.id.btn_male).setOnClickListener(this);
                window.getView().findViewById(R.id.btn_cancel).setOnClickListener(this);
                break;
            case R.id.btn_male:// 选择男性
                if (user == null) {
                    user = App.getCurrentUser();
                }
                // The choice is persisted before setSex runs, so setSex only delays the visible
                // label and closes the popup.
                user.setSex("男");
                user.save();
                setSex("男");
                break;
            case R.id.btn_female:// 选择女性
                if (user == null) {
                    user = App.getCurrentUser();
                }
                user.setSex("女");
                user.save();
                setSex("女");
                break;
            case R.id.btn_cancel:
                if (window.isShowing()) {
                    window.dismiss();
                }
                break;
            case R.id.ll_area:
                showPicker();
                break;
        }
    }

    /**
     * 显示联动选择器
     */
    private void showPicker() {
        // Preselects a fixed province, city and district; only the province wheel wraps around,
        // and each wheel shows seven rows.
        CityPickerView cityPicker = new CityPickerView.Builder(this)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xA0000000)
                .titleBackgroundColor("#54A6F9")
                .titleTextColor("#000000")
                .backgroundPop(0xA0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Names are joined without separators: picking 江苏省, 常州市 and 天宁区 gives 江苏省常州市天宁区,
                // which setArea stores as the address.
                String area = province.getName() + city.getName() + district.getName();
                setArea(area);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /*************************************************修改昵称的方法*************************************************/

    private void setNickName(final String name) {
        final ProgressDialog pb = new ProgressDialog(this);
        pb.setMessage("设置昵称中...");
        pb.show();
        // Shows the name only after a 2000 ms wait behind its own progress dialog; nothing is
        // saved to the user here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pb.dismiss();
                tvNickName.setText(name);
            }
        }, 2000);
    }

    /*************************************************修改性别的方法*************************************************/

    private void setSex(final String sex) {
        // Lazily created so setSex and setArea reuse one dialog; a second call within the two
        // seconds only rewrites its message.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage("设置性别中...");
        dialog.show();
        // 设置等待框多久消失
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                tvSex.setText(sex);
                // The sex popup closes only after the delay, so it stays on screen under the
                // progress dialog for two seconds.
                window.dismiss();
            }
        }, 2000);
    }

    /*************************************************修改地区的方法*************************************************/

    private void setArea(final String area) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage("设置地区中...");
        dialog.show();
        // 设置等待框多久消失
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (user == null) {
                    user = App.getCurrentUser();
                }
                // Unlike sex, the area is saved inside the delayed task, so it is persisted only
                // when this runnable runs 2000 ms after selection.
                user.setAddress(area);
                user.save();
                dialog.dismiss();
                tvArea.setText(area);
            }
        }, 2000);
    }

    /**
     * 页面销毁时关闭等待框，延迟任务随后的关闭不再作用于已销毁的页面
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /*************************************************修改头像的方法*************************************************/

    /**
     * 创建头像的存储目录
     */
    private void makeDir() {
        File dirFile = new File(sdPath);
        if (!dirFile.exists()) {
            // mkdirs also creates any missing parent directories along the path.
            dirFile.mkdirs();
        }
    }

    /**
     * 选图裁剪完成后，保存图片路径为头像并直接加载显示
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (window != null) {
            // Closes the popup if it is still open when the picker returns.
            window.dismiss();
        }
        // The path returned by getOriginalPath() is what gets saved as the head path and then
        // displayed.
        String path = result.getImage().getOriginalPath();
        User user = App.getCurrentUser();
        user.setHeadpath(path);
        if (user.save()) {
            Toast.makeText(PersonInfoActivity.this, "存储成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(PersonInfoActivity.this, "存储失败", Toast.LENGTH_SHORT).show();
        }
        // The new avatar is shown whether save() returned true or false.
        Glide.with(this).load(path).into(ivHead);
    }
}
