package com.lorronex.quanqiuqihuokaihu.ui.activity;

/**
 * 点评详情：与 WebDataActivity 相同，地址取自 extra "url"
 */
public class WebDetailActivity extends WebDataActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
