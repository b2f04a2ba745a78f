/*
 * Robolectric tests for the market data screens (rates, economic indicators, calendar) and for the
 * request path through VolleyUtils and MvpModel. Each test starts with Stub.start. Failures are
 * produced by pointing the http.proxyPort system property at a closed loopback port or at a local
 * server that answers 503, and tests that do so call Stub.start again afterwards. Asynchronous
 * results are awaited by polling helpers that sleep 20 ms and run Stub.idle(50) until a condition
 * holds or ten seconds pass. List rows are read through Stub.row and text.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.config.ApiConfig;
import com.lorronex.quanqiuqihuokaihu.ui.activity.CalendarActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.EconomicDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.RateActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpCallback;
import com.lorronex.quanqiuqihuokaihu.ui.model.MvpModel;
import com.lorronex.quanqiuqihuokaihu.utils.volley.VolleyUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorronex.quanqiuqihuokaihu.Stub.text;
import static com.lorronex.quanqiuqihuokaihu.Stub.tabTexts;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Before
    public void setUp() throws Exception {
        Stub.start();
    }

    @Test
    public void ratesShowFlagsAndColours() throws Exception {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rate_recycler);
        Stub.waitForRows(list, 8);
        assertEquals(8, list.getAdapter().getItemCount());
        View us = Stub.row(list, 0);
        assertEquals("美国", text(us, R.id.tv_country));
        assertEquals("联邦基金利率上限", text(us, R.id.tv_title));
        assertEquals("5.25%", text(us, R.id.tv_rate));
        // A positive rate is drawn in colorAccent and the negative Danish one in greenAccent,
        // compared as resolved colour ints.
        assertEquals(color(R.color.colorAccent), ((TextView) us.findViewById(R.id.tv_rate)).getCurrentTextColor());
        // flag returns the resource id handed to the image loader, so each listed country maps to
        // its own drawable.
        assertEquals(R.drawable.meiguo, flag(us));
        View denmark = Stub.row(list, 4);
        assertEquals("丹麦", text(denmark, R.id.tv_country));
        assertEquals("-0.60%", text(denmark, R.id.tv_rate));
        assertEquals(color(R.color.greenAccent), ((TextView) denmark.findViewById(R.id.tv_rate)).getCurrentTextColor());
        assertEquals(R.drawable.danmai, flag(denmark));
        // 印度 has no flag of its own
        View india = Stub.row(list, 7);
        assertEquals("印度", text(india, R.id.tv_country));
        assertEquals(R.mipmap.ic_launcher, flag(india));
    }

    @Test
    public void failedRateRequestShowsBuiltInTable() throws Exception {
        // A closed port makes every connection fail with no answer at all.
        System.setProperty("http.proxyPort", String.valueOf(closedPort()));
        assertBuiltInTable();

        // Second failure kind: a server that answers every request with 503 and no body (length
        // -1), so the screen gets an error status instead of silence.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ex.sendResponseHeaders(503, -1);
                ex.close();
            }
        });
        proxy.start();
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        try {
            assertBuiltInTable();
        } finally {
            // Stopping the proxy and restarting Stub run even when the assertion fails, so later
            // tests are not left pointed at this proxy.
            proxy.stop(0);
            Stub.start();
        }
    }

    @Test
    public void economicGroupsListTheirLinksAndOpenThem() throws Exception {
        EconomicDataActivity activity = Robolectric.buildActivity(EconomicDataActivity.class).setup().get();
        // The 欧元区 tab text appearing shows that the group list has loaded.
        Stub.waitForText(activity.getWindow().getDecorView(), "欧元区");
        TabLayout tabs = activity.findViewById(R.id.economic_data_tabs);
        assertEquals(Arrays.asList("美国", "中国", "欧元区"), tabTexts(tabs));
        ViewPager pager = activity.findViewById(R.id.economic_data_viewpager);
        String[][] links = {{"美国非农就业人数", "美国消费者物价指数", "美国国内生产总值", "美国零售销售"},
                {"中国制造业采购经理指数", "中国居民消费价格指数", "中国社会融资规模"},
                {"欧元区调和消费者物价指数", "欧元区失业率", "欧元区经济景气指数"}};
        for (int i = 0; i < links.length; i++) {
            // Each page's fragment view exists only after page selects it and waits.
            RecyclerView list = (RecyclerView) page(pager, i).getView().findViewById(R.id.economic_data_recycler);
            List<String> names = new ArrayList<>();
            for (int j = 0; j < list.getAdapter().getItemCount(); j++) {
                names.add(text(Stub.row(list, j), R.id.economic_item_tv_name));
            }
            assertEquals(Arrays.asList(links[i]), names);
        }
        RecyclerView china = (RecyclerView) page(pager, 1).getView().findViewById(R.id.economic_data_recycler);
        // The third 中国 row must open WebDataActivity with its title and link as the title and
        // webUrl extras.
        Stub.row(china, 2).findViewById(R.id.economic_item_ll_root).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("中国社会融资规模", intent.getStringExtra("title"));
        assertEquals("http://data.example/indicator/1-3.html", intent.getStringExtra("webUrl"));
    }

    @Test
    public void calendarShowsSevenDaysRetriesAndSharesEvent() throws Exception {
        // Points requests at a closed port before the screen starts, so the first day's load
        // fails.
        System.setProperty("http.proxyPort", String.valueOf(closedPort()));
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.calendar_tabs);
        ViewPager pager = activity.findViewById(R.id.calendar_viewpager);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat title = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // today is read before the loop below moves calendar seven days forward.
        String today = day.format(calendar.getTime());
        // the server gives 4 to 6 events, by the date's day of the year
        int events = 4 + calendar.get(Calendar.DAY_OF_YEAR) % 3;
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            // Tab i is titled with the date i days ahead in MM-dd followed by " 周", and its
            // fragment's date argument is ApiConfig.CALENDAR plus that date as yyyy-MM-dd.
            assertTrue(String.valueOf(tabs.getTabAt(i).getText()).startsWith(title.format(calendar.getTime()) + " 周"));
            Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(ApiConfig.CALENDAR + day.format(calendar.getTime()), fragment.getArguments().getString("date"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        View first = page(pager, 0).getView();
        Stub.waitForText(first, "加载失败，点击重试");
        RecyclerView list = first.findViewById(R.id.calendar_detail_recyclerview);
        // After the failure only the retry text shows, and the list is hidden.
        assertEquals(View.GONE, list.getVisibility());
        // Restoring the stub before clicking the retry text lets the reload succeed.
        Stub.start();
        first.findViewById(R.id.calendar_tv_nothing).performClick();
        Stub.waitForRows(list, events);
        assertEquals(events, list.getAdapter().getItemCount());
        assertEquals(View.GONE, first.findViewById(R.id.calendar_tv_nothing).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = shown(list, 1);
        // Row 1's title must begin with its country name.
        assertTrue(text(row, R.id.calendar_item_tv_title).startsWith(text(row, R.id.calendar_item_tv_country)));
        row.findViewById(R.id.calendar_item_ll_root).performClick();
        // The row click shares through a chooser; the wrapped Intent carries the event link for
        // today and position 1 as EXTRA_TEXT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://calendar.example/event/" + today + "/1.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void volleyReportsSuccessErrorStatusAndNoAnswer() throws Exception {
        // Three outcomes in turn: a stub body gives success, an unknown path gives failure with
        // the status worded as VolleyUtils words it, and a closed proxy port gives error with the
        // VolleyError text.
        assertTrue(request(ApiConfig.TIME_NEWS).startsWith("success {\"value\":[{\"publish_time\""));
        assertEquals("failure HTTP 404", request("http://appapi.kxt.com/no/such/path"));
        System.setProperty("http.proxyPort", String.valueOf(closedPort()));
        try {
            assertTrue(request(ApiConfig.TIME_NEWS).startsWith("error "));
        } finally {
            // finally restores the stub even when the error case fails.
            Stub.start();
        }
    }

    @Test
    public void volleySendsOnlyOnceItsCallbackIsAdded() throws Exception {
        // Only builds the request; nothing is queued until addCallBack.
        VolleyUtils utils = new VolleyUtils().startSocketThread(ApiConfig.TIME_NEWS);
        // time enough for the stub server to answer, had the request been sent
        Thread.sleep(300);
        Stub.idle(300);
        final List<String> calls = new ArrayList<>();
        utils.addCallBack(new VolleyUtils.CallBack() {
            @Override
            public void onStart(String url) {
                calls.add("start");
            }

            @Override
            public void onSuccess(String result) {
                calls.add("success");
            }

            @Override
            public void onFails(String result) {
                calls.add("failure");
            }

            @Override
            public void onError(String result) {
                calls.add("error");
            }
        });
        // a screen shows its spinner in onStart: no outcome may come within the same call
        assertEquals(Arrays.asList("start"), calls);
        long end = System.currentTimeMillis() + 10000;
        // Waits for the single outcome that follows onStart.
        while (calls.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        // Exactly one success after start shows the request went out once, and only after the
        // callback was added.
        assertEquals(Arrays.asList("start", "success"), calls);
    }

    /** Starts RateActivity and checks it shows the 11 rows built into NewsPresenter. */
    private static void assertBuiltInTable() throws InterruptedException {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rate_recycler);
        Stub.waitForRows(list, 11);
        assertEquals(11, list.getAdapter().getItemCount());
        // Spot-checks the first title and the last country of the 11 built-in rows.
        assertEquals("联邦基金基准利率", text(Stub.row(list, 0), R.id.tv_title));
        assertEquals("挪威", text(Stub.row(list, 10), R.id.tv_country));
    }

    /** The first outcome MvpModel.getUrl reports for url, after its onStart with the url. */
    private static String request(final String url) throws InterruptedException {
        // Outcomes are collected as "kind message" strings; onStart is not collected but must
        // receive the requested url.
        final List<String> calls = new ArrayList<>();
        MvpModel.getUrl(url, new MvpCallback() {
            @Override
            public void onStart(String msg) {
                assertEquals(url, msg);
            }

            @Override
            public void onSuccess(String msg) {
                calls.add("success " + msg);
            }

            @Override
            public void onFailure(String msg) {
                calls.add("failure " + msg);
            }

            @Override
            public void onError(String msg) {
                calls.add("error " + msg);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        // More than one outcome for a single request fails here; so does no outcome within ten
        // seconds, as size 0.
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    /** The image the row asks Glide to show (the model of the request Glide keeps in the view's tag). */
    private static int flag(View row) throws Exception {
        Object request = row.findViewById(R.id.iv_pic).getTag();
        // model is private, so reflection with setAccessible reads it. The cast assumes an Integer
        // resource id, so an image loaded from a URL would throw ClassCastException.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (Integer) model.get(request);
    }

    /** The row at position as laid out in the list (its click handler reads its adapter position). */
    private static View shown(RecyclerView list, int position) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Polls until the RecyclerView has a holder bound at that adapter position; if it never
        // does, itemView below throws a NullPointerException.
        while (list.findViewHolderForAdapterPosition(position) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int closedPort() throws IOException {
        // Port 0 lets the system pick a free loopback port; closing the socket right away leaves
        // the port unbound, so connections to it are refused.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /** Selects the page and waits until its fragment has a view. */
    private static Fragment page(ViewPager pager, int position) throws InterruptedException {
        // Selecting the page makes the pager create that fragment's view; the loop waits for it
        // and returns the fragment even if ten seconds pass without one.
        pager.setCurrentItem(position);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        long end = System.currentTimeMillis() + 10000;
        while (fragment.getView() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        return fragment;
    }

    private static int color(int id) {
        // Resolves the colour resource to the ARGB int that getCurrentTextColor returns, so the
        // two compare directly.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
