package com.lorronex.quanqiuqihuokaihu.ui.activity;

/**
 * 新手入门：与 WebDataActivity 相同的网页页面
 */
public class WebStrategyActivity extends WebDataActivity {
}
