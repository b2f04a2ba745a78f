/*
 * Shows one web address in a WebView under a title bar, with a floating menu for clearing cache,
 * back, home, reload, forward and share. The address and title come from Intent extras; getUrl
 * chooses the key, so subclasses can read a different extra. The first address is kept in url for
 * the home item and as the share fallback. onDestroy closes the floating menu before destroying
 * the WebView.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.ui.web.webUtils.FloatActionBarUtil;
import com.lorronex.quanqiuqihuokaihu.ui.web.webUtils.TipDialog;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;
import com.lorronex.quanqiuqihuokaihu.utils.ToastUtil;

/**
 * 网页详情：标题栏加 WebView，悬浮球菜单控制页面
 */
public class WebDataActivity extends BaseActivity {

    private WebView webView;
    private FloatActionBarUtil floatActionBarUtil;
    /**
     * The first address loaded; the 主页 menu item goes back to it.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_data);
        StatusBarUtils.setStatusBarColor(this);
        initView();
        initFloatBall();
    }

    /**
     * Reads the webUrl extra that MainActivity.showData sets; may return null when the extra is
     * absent.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("webUrl");
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        // JavaScript is turned on for every page loaded in this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在当前 WebView 中打开
        webView.setWebViewClient(new WebViewClient());
        // Saved before loading so the home item and share can fall back to the first address.
        url = getUrl();
        webView.loadUrl(url);
    }

    private void initFloatBall() {
        floatActionBarUtil = new FloatActionBarUtil(this);
        floatActionBarUtil.setOnItemClickListener(new FloatActionBarUtil.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Menu indexes 0 to 5 map to the items noted below; any other index does nothing.
                switch (index) {
                    case 0://清除缓存
                        clearCache();
                        break;
                    case 1://后退
                        // At the first page canGoBack is false and the tap is ignored; the title
                        // bar's back button finishes the activity instead.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                        break;
                    case 2://主页
                        // Loads the saved first address again rather than moving back through
                        // history.
                        webView.loadUrl(url);
                        break;
                    case 3://刷新
                        webView.reload();
                        break;
                    case 4://前进
                        if (webView.canGoForward()) {
                            webView.goForward();
                        }
                        break;
                    case 5://分享
                        share();
                        break;
                }
            }
        });
        floatActionBarUtil.show();
    }

    private void clearCache() {
        TipDialog tipDialog = new TipDialog(this);
        // The cache is cleared only after the user confirms in the dialog; cancelling does
        // nothing.
        tipDialog.setOnEnsureClickListener(new TipDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick(int tag) {
                webView.clearCache(true);
                ToastUtil.showToast("清除成功");
            }
        });
        // The tag 0 comes back in onEnsureClick but is not used there.
        tipDialog.show("确定要清除缓存吗？", 0);
    }

    private void share() {
        // Shares the page now shown; falls back to the first address when the WebView has no
        // current URL yet.
        String current = webView.getUrl() != null ? webView.getUrl() : url;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_TEXT, current);
        send.setType("text/plain");
        startActivity(Intent.createChooser(send, "分享到"));
    }

    @Override
    protected void onDestroy() {
        // The menu is dismissed before the WebView is destroyed, then super runs last.
        floatActionBarUtil.dismiss();
        webView.destroy();
        super.onDestroy();
    }
}
