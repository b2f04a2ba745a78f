/*
 * Feedback screen: the submit button checks that the entered text is not blank, then shows a
 * thank-you toast and closes. Blank text only shows a prompt and leaves the screen open.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;
import com.lorronex.quanqiuqihuokaihu.utils.ToastUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Held as a field so the submit listener reads the text present at the moment of the tap.
     */
    private EditText feedback_et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtils.setStatusBarColor(this);
        ((TextView) findViewById(R.id.title_tv)).setText("意见反馈");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        feedback_et_content = findViewById(R.id.feedback_et_content);
        findViewById(R.id.feedback_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes whitespace-only input count as empty, so "   " gets the 请输入反馈内容
                // prompt.
                if (feedback_et_content.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入反馈内容");
                } else {
                    ToastUtil.showToast("感谢您的反馈");
                    finish();
                }
            }
        });
    }
}
