/*
 * Checks that starting MainActivity, with the stub server's config text set to a page address,
 * both shows the home news and opens that page in WebDataActivity.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.content.Intent;

import com.lorronex.quanqiuqihuokaihu.ui.activity.MainActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Stub.start();
    }

    @Test
    public void startShowsNewsAndOpensConfiguredPage() throws Exception {
        // The config text has a leading space and a trailing newline, yet the expected webUrl has
        // neither, so the app must trim what it reads.
        Stub.server.setConfigText(" https://page.example/open.html\n");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitForText returns the window's text, which is also checked below for the tab label.
        String shown = Stub.waitForText(activity.getWindow().getDecorView(), "头条推荐");
        System.out.println(shown);
        // The configured page is started from the launch alone, with no click.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://page.example/open.html", intent.getStringExtra("webUrl"));
        assertTrue(shown.contains("资讯"));
    }
}
