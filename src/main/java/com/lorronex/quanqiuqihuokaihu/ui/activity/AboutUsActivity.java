/*
 * Screen with a title bar whose back button finishes the activity, and a line showing the app
 * version taken from MyUtils.getVersionName.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.utils.MyUtils;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null otherwise.
        setContentView(R.layout.activity_about_us);
        StatusBarUtils.setStatusBarColor(this);
        ((TextView) findViewById(R.id.title_tv)).setText("关于我们");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen, returning to whichever screen started it.
                finish();
            }
        });
        ((TextView) findViewById(R.id.about_tv_version)).setText("版本：" + MyUtils.getVersionName(this));
    }
}
