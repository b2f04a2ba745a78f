/*
 * Drives the video screens of the app under Robolectric against the stub API server that Stub
 * starts before each test; its answers reach the screens only while the tests idle the main
 * looper. The first test walks the lecture tabs of the main screen and of LiveActivity, using
 * assertChannels to check that each tab lists only its own channel's rows, and checks that a row
 * opens WebDataActivity. The second test checks a video row's time and play count, a
 * pull-to-refresh, and ShiBoActivity's own list. Expected times come from BASE through time, so
 * they follow the JVM's default time zone.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.ui.activity.LiveActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.MainActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.ShiBoActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.LiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorronex.quanqiuqihuokaihu.Stub.text;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** Newest publish time of the server's videos (channel 145 is an hour older); play counts 465, 578, ... */
    private static final long BASE = 1717200000L;

    @Before
    public void setUp() throws Exception {
        Stub.start();
    }

    @Test
    public void lectureTabsListTheirChannelsAndOpenVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_rb_live)).performClick();
        // Lets the tab switch settle and the page's first requests go out before its lists are
        // read.
        Stub.idle(100);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // The tabs are checked in order, and the list that comes back is the first tab's, whose
        // row 0 is clicked next.
        RecyclerView first = assertChannels(pager, (TabLayout) main.findViewById(R.id.tabs), "财经观察", "汇市解码", "投资学堂");
        Stub.row(first, 0).findViewById(R.id.live_list_cardview).performClick();
        // Row 0 of the first tab carries channel 139 and index 0 in its play address.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("财经观察：期货早盘提示（第30期）", intent.getStringExtra("title"));
        assertEquals("http://video.example/play/139/0.html", intent.getStringExtra("webUrl"));
        // the tab's view made again keeps its three tabs
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Detaching and attaching rebuilds the fragment's view; a count other than 3 means
            // that tabs were added again, or lost, on that rebuild.
            if (f instanceof LiveFragment) {
                main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
                assertEquals(3, ((TabLayout) f.getView().findViewById(R.id.tabs)).getTabCount());
            }
        }

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        assertChannels((ViewPager) live.findViewById(R.id.mViewPager), (TabLayout) live.findViewById(R.id.tabs),
                "头条推荐", "特别节目", "汇市解码", "财经观察", "投资学堂");
    }

    @Test
    public void videoListShowsTimeAndPlaysRefreshesAndOpensVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_rb_shibo)).performClick();
        Stub.idle(100);
        RecyclerView list = main.findViewById(R.id.hot_ware_list);
        // The server answers on its own thread, so rows appear only after waitForRows has slept
        // and idled the looper several times.
        Stub.waitForRows(list, 20);
        View row = Stub.row(list, 1);
        // Row 1 is one day older than the newest video and, being in channel 145, one hour older
        // again: BASE - 86400 - 3600.
        assertEquals(time(BASE - 86400 - 3600), text(row, R.id.live_item_tv_time));
        assertEquals("播放次数：578", text(row, R.id.live_tv_play_num));

        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        // setRefreshing does not call the listener, so the listener the screen set is read from
        // SwipeRefreshLayout's private mListener field and called as a pull-down would.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(refresh)).onRefresh();
        // The screen's listener must turn the spinner on itself.
        assertTrue(refresh.isRefreshing());
        // Waits up to ten seconds of wall time for the reload to stop the spinner; the assertion
        // below fails if it never stops.
        long end = System.currentTimeMillis() + 10000;
        while (refresh.isRefreshing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        assertFalse(refresh.isRefreshing());
        // A refresh replaces the rows instead of appending to them: the count stays at 20, not 40.
        assertEquals(20, list.getAdapter().getItemCount());

        // The row bound before the refresh still opens video 1 of channel 145, as its address
        // shows.
        row.findViewById(R.id.live_list_cardview).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("财经视频：原油库存点评（第29期）", intent.getStringExtra("title"));
        assertEquals("http://video.example/play/145/1.html", intent.getStringExtra("webUrl"));

        // ShiBoActivity is checked on its own: its row 0 is the newest video of channel 145, an
        // hour before BASE, with 465 plays.
        ShiBoActivity center = Robolectric.buildActivity(ShiBoActivity.class).setup().get();
        assertEquals("视频中心", text(center.getWindow().getDecorView(), R.id.title_tv));
        list = center.findViewById(R.id.hot_ware_list);
        Stub.waitForRows(list, 20);
        row = Stub.row(list, 0);
        assertEquals(time(BASE - 3600), text(row, R.id.live_item_tv_time));
        assertEquals("播放次数：465", text(row, R.id.live_tv_play_num));
    }

    /**
     * Checks the tabs and, page by page, that every row comes from the tab's channel (the server's
     * titles start with the channel name); returns the first page's list.
     */
    private static RecyclerView assertChannels(ViewPager pager, TabLayout tabs, String... names) throws Exception {
        assertEquals(names.length, tabs.getTabCount());
        RecyclerView first = null;
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], String.valueOf(tabs.getTabAt(i).getText()));
            pager.setCurrentItem(i);
            Stub.idle(100);
            // getView() must be non-null here, so getItem(i) has to return the fragment the pager
            // attached, not a new one.
            Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.hot_ware_list);
            // The 头条推荐 tab lists 5 rows; every other channel lists 20.
            int count = "头条推荐".equals(names[i]) ? 5 : 20;
            Stub.waitForRows(list, count);
            assertEquals(count, list.getAdapter().getItemCount());
            for (int j = 0; j < count; j++) {
                // Each row is created and bound off-screen by Stub.row, and its title must start
                // with the tab name and a full-width colon, e.g. 财经观察：期货早盘提示（第30期）.
                String title = text(Stub.row(list, j), R.id.live_tv_title);
                assertTrue(names[i] + " row " + j + ": " + title, title.startsWith(names[i] + "："));
            }
            first = first == null ? list : first;
        }
        return first;
    }

    /**
     * Multiplies seconds since the epoch by 1000 to get Date's milliseconds and formats the result
     * in the default locale and time zone; for example, time(BASE - 3600) is one hour before the
     * newest video.
     */
    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
