/*
 * Shows the browsing-history screen by reusing the collection layout, giving it its own title and
 * empty-state text, and closing when the back button is tapped.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

/**
 * 浏览历史
 */
public class HistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The collect layout is reused, so title_tv, title_back and collect_tv_empty must exist in
        // it; a missing id makes findViewById return null and the calls below throw.
        setContentView(R.layout.activity_collect);
        StatusBarUtils.setStatusBarColor(this);
        ((TextView) findViewById(R.id.title_tv)).setText("浏览历史");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.collect_tv_empty)).setText("暂无浏览记录");
    }
}
