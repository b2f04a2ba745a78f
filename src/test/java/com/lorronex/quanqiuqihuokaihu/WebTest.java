/*
 * Checks the app's web and plain screens under Robolectric. WebDataActivity and WebDetailActivity
 * must show their title and load the address from the Intent, the float-ball menu of
 * WebDataActivity must drive its WebView, four screens must show their titles, and feedback must
 * refuse empty text. The WebView is Robolectric's, so loads, reloads and history moves are read
 * back from ShadowWebView's records instead of a network. tapMenu and answer click through the
 * menu and its dialogs, idling the main looper after each click so that posted work runs.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.ui.activity.AboutUsActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.CollectActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.FeedbackActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.HistoryActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private static final String PAGE = "http://news.example/a/1000.html";

    @Before
    public void setUp() throws Exception {
        Stub.start();
    }

    @Test
    public void webScreensShowTitleAndLoadAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDataActivity.class);
        intent.putExtra("title", "央行开展逆回购操作");
        intent.putExtra("webUrl", PAGE);
        Activity a = Robolectric.buildActivity(WebDataActivity.class, intent).setup().get();
        assertEquals("央行开展逆回购操作", title(a));
        // Robolectric's WebView fetches nothing; its shadow only records the last address passed
        // to loadUrl.
        assertEquals(PAGE, shadowOf(webView(a)).getLastLoadedUrl());

        intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
        // WebDetailActivity takes its address from the url extra, whereas WebDataActivity uses
        // webUrl.
        intent.putExtra("url", "http://news.example/review/0.html");
        intent.putExtra("title", "点评：美联储议息前瞻");
        a = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        assertEquals("点评：美联储议息前瞻", title(a));
        assertEquals("http://news.example/review/0.html", shadowOf(webView(a)).getLastLoadedUrl());
    }

    @Test
    public void floatMenuDrivesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDataActivity.class);
        intent.putExtra("title", "网页");
        intent.putExtra("webUrl", PAGE);
        Activity a = Robolectric.buildActivity(WebDataActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(webView(a));

        // Item 0 asks for confirmation first: the negative button leaves the cache alone, and the
        // positive one clears it and shows a toast.
        tapMenu(a, 0);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(web.wasClearCacheCalled());
        tapMenu(a, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(web.wasClearCacheCalled());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        tapMenu(a, 3);
        assertEquals(1, web.getReloadInvocations());

        // Item 5 shares the page through a chooser, which wraps an intent that carries the address
        // as EXTRA_TEXT.
        tapMenu(a, 5);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

        // The two pushed entries give the shadow a history, so back (item 1) and forward (item 4)
        // each have somewhere to go; the test expects one call of each.
        web.pushEntryToHistory("http://news.example/a/1001.html");
        web.pushEntryToHistory("http://news.example/a/1002.html");
        tapMenu(a, 1);
        assertEquals(1, web.getGoBackInvocations());
        tapMenu(a, 4);
        assertEquals(1, web.getGoForwardInvocations());
        // Loading another address first makes item 2's load of PAGE show up in getLastLoadedUrl.
        webView(a).loadUrl("http://news.example/a/1003.html");
        tapMenu(a, 2);
        assertEquals(PAGE, web.getLastLoadedUrl());
    }

    @Test
    public void plainScreensShowTheirTitles() {
        assertEquals("关于我们", title(Robolectric.buildActivity(AboutUsActivity.class).setup().get()));
        assertEquals("我的收藏", title(Robolectric.buildActivity(CollectActivity.class).setup().get()));
        assertEquals("浏览历史", title(Robolectric.buildActivity(HistoryActivity.class).setup().get()));
        assertEquals("意见反馈", title(Robolectric.buildActivity(FeedbackActivity.class).setup().get()));
    }

    @Test
    public void feedbackAsksForTextThenThanks() {
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.feedback_btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Empty text keeps the screen open; once the text is non-empty, the submit finishes the
        // screen.
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.feedback_et_content)).setText("行情刷新很快");
        a.findViewById(R.id.feedback_btn_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** Menu item views in the order added, and the index each one reports. */
    private static final int[] ITEM_OF_INDEX = {1, 0, 2, 3, 5, 4};

    /** Opens the float-ball menu and taps the item that reports index. */
    private static void tapMenu(Activity a, int index) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The float ball is taken to be the last child of the content view; clicking it adds the
        // menu, which then becomes the last child.
        content.getChildAt(content.getChildCount() - 1).performClick();
        ViewGroup menu = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(6, menu.getChildCount());
        // ITEM_OF_INDEX maps the reported index to a child position: for example, index 5 (share)
        // is child 4 and index 4 (forward) is child 5.
        menu.getChildAt(ITEM_OF_INDEX[index]).performClick();
        // Lets work that the click posted, such as a dialog or a started activity, run before the
        // caller checks it.
        Stub.idle(10);
    }

    private static void answer(int button) {
        // The dialog that the last menu tap opened; it must still be showing to be answered.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        Stub.idle(10);
    }

    private static WebView webView(Activity a) {
        return (WebView) a.findViewById(R.id.web_view);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_tv)).getText().toString();
    }
}
