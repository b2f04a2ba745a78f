/*
 * Robolectric tests of the futures screens against the stub server that setUp starts before each
 * test: exchange tabs and their lists, the quote screen with its price and chart ranges, and which
 * futures each exchange page leaves out. They also cover StockPresenter's handling of top-data
 * answers and the chart's time labels. Lists and fragments load asynchronously, so helpers poll
 * the main looper with Stub.idle for up to 10 seconds. The presenter test points the proxy at its
 * own loopback server and restores the stub setup afterwards.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.lorronex.quanqiuqihuokaihu.ui.activity.MainActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.StockActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.StockWebViewActivity;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.OnProcessFragment;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.StockDetailFragment;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.StockFragment;
import com.lorronex.quanqiuqihuokaihu.ui.presenter.StockPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.view.StockView;
import com.lorronex.quanqiuqihuokaihu.utils.ChartUtils;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorronex.quanqiuqihuokaihu.Stub.text;
import static com.lorronex.quanqiuqihuokaihu.Stub.tabTexts;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Before
    public void setUp() throws Exception {
        Stub.start();
    }

    @Test
    public void stockTabListsExchangeFuturesAndOpensQuote() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.main_rb_stock)).performClick();
        Stub.waitForText(activity.getWindow().getDecorView(), "中金所");
        TabLayout tabs = activity.findViewById(R.id.stock_tab);
        // Four exchange tabs, in this order.
        assertEquals(Arrays.asList("上期所", "大商所", "郑商所", "中金所"), tabTexts(tabs));

        ViewPager pager = activity.findViewById(R.id.stock_viewpager);
        // page() waits until the pager's fragment has a view and returns its list.
        RecyclerView list = page(pager, 0);
        Stub.waitForRows(list, 3);
        View rb = Stub.row(list, 0);
        // A rise shows its change in red over a red last-price background; a fall, next, uses
        // green for both.
        assertRow(rb, "螺纹钢", "+0.83", R.color.redAccent, R.drawable.ractangle_red_stock_detail);
        View ru = Stub.row(list, 1);
        assertRow(ru, "橡胶", "-0.35", R.color.greenAccent, R.drawable.ractangle_green_stock_detail);
        // Expected 14520 × (1 − 0.35/100) = 14520 × 0.9965 = 14469.18, while stock_detail_tv_mcj
        // shows 14520.00.
        assertEquals(String.format(Locale.ROOT, "%.2f", 14520 * (1 + -0.35 / 100)), text(ru, R.id.stock_detail_tv_mrj));
        assertEquals("14520.00", text(ru, R.id.stock_detail_tv_mcj));

        rb.findViewById(R.id.stock_detail_ll_root).performClick();
        // A row click opens StockWebViewActivity with the future's id and name as extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StockWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("rb", intent.getStringExtra("id"));
        assertEquals("螺纹钢", intent.getStringExtra("title"));

        // the tab's screen made anew shows its own pages again
        StockFragment again = new StockFragment();
        // commitNow attaches the new StockFragment at once. It must load its own rows rather than
        // reuse those of the removed fragment.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentById(R.id.main_fl_content))
                .add(R.id.main_fl_content, again).commitNow();
        Stub.waitForText(again.getView(), "螺纹钢");
    }

    @Test
    public void quoteShowsPriceAndTrendOfChosenRange() throws Exception {
        // The screen reads the id and title extras a list row would send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockWebViewActivity.class)
                .putExtra("id", "cu").putExtra("title", "沪铜");
        StockWebViewActivity activity = Robolectric.buildActivity(StockWebViewActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        double lc = 78250;
        // p = 78250 × 1.0125, about 79228.1. The screen shows it and its change p − lc, about
        // 978.1, to two decimals.
        double p = lc * (1 + 1.25 / 100);
        Stub.waitForText(root, String.format(Locale.ROOT, "%.2f", p));
        assertEquals("沪铜", text(root, R.id.title_tv));
        assertEquals(String.format(Locale.ROOT, "%.2f", p), text(root, R.id.stock_web_tv_price));
        assertEquals(String.format(Locale.ROOT, "%.2f", p - lc), text(root, R.id.stock_web_tv_updown));
        assertEquals("[1.25%]", text(root, R.id.stock_web_tv_updownrate));

        LineChart chart = activity.findViewById(R.id.stock_web_chart);
        // The 24-hour range gives 600 points and an axis maximum of 600. The 48- and 72-hour
        // ranges give 1200 and 1800 points, 600 per day.
        waitForEntries(chart, 600);
        assertEquals(600f, chart.getXAxis().getAxisMaximum(), 0f);
        TabLayout tabs = activity.findViewById(R.id.stock_web_tab);
        assertEquals(Arrays.asList("24小时", "48小时", "72小时"), tabTexts(tabs));
        // Selecting a tab reloads the chart; waitForEntries waits for the new point count.
        tabs.getTabAt(1).select();
        waitForEntries(chart, 1200);
        assertEquals(1200f, chart.getXAxis().getAxisMaximum(), 0f);
        // each series follows the one before it, to the end of the axis
        assertEquals(1199f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1199).getX(), 0f);
        tabs.getTabAt(2).select();
        waitForEntries(chart, 1800);
        assertEquals(1800f, chart.getXAxis().getAxisMaximum(), 0f);
        assertEquals(1799f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1799).getX(), 0f);
    }

    @Test
    public void everyExchangePageLeavesOutItsFirstFourFutures() throws Exception {
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        Stub.waitForText(activity.getWindow().getDecorView(), "中金所");
        ViewPager pager = activity.findViewById(R.id.stock_viewpager);
        // the fifth future of each exchange first; 7, 7, 6 and 6 futures
        String[][] shown = {{"螺纹钢", "橡胶", "沪锌"}, {"焦炭", "棕榈油", "豆一"}, {"菜粕", "玻璃"}, {"十年国债", "五年国债"}};
        for (int i = 0; i < shown.length; i++) {
            // Moving the pager and running the looper lets it create the page before page() waits
            // on it.
            pager.setCurrentItem(i);
            Stub.idle(100);
            RecyclerView list = page(pager, i);
            Stub.waitForRows(list, shown[i].length);
            List<String> names = new ArrayList<>();
            for (int j = 0; j < list.getAdapter().getItemCount(); j++) {
                names.add(text(Stub.row(list, j), R.id.stock_detail_tv_name));
            }
            assertEquals(Arrays.asList(shown[i]), names);
        }
        // each page's loading spinner is closed once its rows show
        Stub.idle(100);
        // A spinner counts as open while an OnProcessFragment is among the activity's fragments.
        assertFalse("spinner left open", spinnerOpen(activity));

        // a page destroyed before its answer comes drops the answer
        StockDetailFragment gone = StockDetailFragment.newInstance("SHFE");
        // Adding and removing at once destroys the page while its request is still open; its
        // spinner must still close within 10 seconds.
        activity.getSupportFragmentManager().beginTransaction().add(gone, null).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(gone).commitNow();
        long end = System.currentTimeMillis() + 10000;
        Stub.idle(50);
        while (spinnerOpen(activity) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        assertFalse(spinnerOpen(activity));
    }

    private static boolean spinnerOpen(StockActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnProcessFragment) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void topDataIsEmptyUnlessStatusIsZero() throws Exception {
        final List<String> calls = new ArrayList<>();
        // records showTopData and showEmpty; the rest of the view does nothing
        StockView view = new StockView() {
            @Override
            public void showTopData(Object result) {
                calls.add("top " + ((List<?>) result).size());
            }

            @Override
            public void showEmpty(String error) {
                calls.add("empty " + error);
            }

            @Override
            public void showData(Object result) {
            }

            @Override
            public void setToolbar(int title, String titleMore) {
            }

            @Override
            public void setToolbar(int title, int background) {
            }

            @Override
            public void showLoadingDialog() {
            }

            @Override
            public void showSuccess(Object result) {
            }

            @Override
            public void showError(String error) {
            }

            @Override
            public void hideLoadingDialog() {
            }

            @Override
            public void showNetError() {
            }
        };
        StockPresenter presenter = new StockPresenter();
        presenter.attachView(view);
        // With the stub setup the first call gets 26 top items.
        presenter.getTopData();
        waitForCalls(calls);
        assertEquals(Arrays.asList("top 26"), calls);

        // One-element array so each loop pass can change the proxy's answer.
        final String[] body = {""};
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            }
        });
        proxy.start();
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        try {
            // Status 1 with no rows, status 2 with one row, and status 0 with no rows must all end
            // in showEmpty. Only status 0 with rows reaches showTopData.
            String[] answers = {"{\"status\":\"1\",\"data\":[]}",
                    "{\"status\":\"2\",\"data\":[{\"id\":\"cu\",\"n\":\"沪铜\",\"p\":\"1\",\"lc\":\"1\",\"mp\":1.0}]}",
                    "{\"status\":\"0\",\"data\":[]}"};
            for (String answer : answers) {
                body[0] = answer;
                calls.clear();
                presenter.getTopData();
                waitForCalls(calls);
                // The answer itself is the failure message, so a failing case names its JSON.
                assertEquals(answer, Arrays.asList("empty 没有数据了哦"), calls);
            }
        } finally {
            proxy.stop(0);
            // Stopping the proxy leaves the port property stale, so Stub.start() restores the stub
            // setup.
            Stub.start();
        }
    }

    @Test
    public void timeLabelsFollowAxisMaximum() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        List<Entry> values = new ArrayList<>();
        values.add(new Entry());
        // One default entry is given to ChartUtils.notifyDataSetChanged before the axis formatter
        // is read.
        ChartUtils.notifyDataSetChanged(chart, values);
        XAxis axis = chart.getXAxis();
        axis.setAxisMaximum(600f);
        // The same position reads differently per maximum: 250 is 13:00 when the maximum is 600
        // and 9:30 when it is 1200. Both ranges end at 4:00.
        assertEquals(Arrays.asList("6:00", "9:30", "13:00", "16:30", "4:00"), labels(axis, 0, 150, 250, 399, 600));
        axis.setAxisMaximum(1200f);
        assertEquals(Arrays.asList("6:00", "9:30", "16:30", "20:00", "4:00"), labels(axis, 0, 250, 600, 899, 1200));
    }

    /** Name, change and its colour, and the last price's background (red or green) of a bound row. */
    private static void assertRow(View row, String name, String change, int colour, int background) {
        assertEquals(name, text(row, R.id.stock_detail_tv_name));
        TextView mp = row.findViewById(R.id.stock_detail_tv_mp);
        assertEquals(change, mp.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(colour), mp.getCurrentTextColor());
        // getCreatedFromResId gives the drawable resource the background was loaded from, so red
        // and green can be told apart without comparing pixels.
        assertEquals(background, shadowOf(row.findViewById(R.id.stock_detail_tv_mcj).getBackground()).getCreatedFromResId());
    }

    private static List<String> labels(XAxis axis, float... values) {
        List<String> labels = new ArrayList<>();
        for (float value : values) {
            // Each value goes through the axis's own formatter, as the chart would label it.
            labels.add(axis.getValueFormatter().getFormattedValue(value, axis));
        }
        return labels;
    }

    private static RecyclerView page(ViewPager pager, int position) throws InterruptedException {
        // The fragment comes from the pager adapter, and the loop waits for its view before the
        // list is read.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        long end = System.currentTimeMillis() + 10000;
        while (fragment.getView() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        return (RecyclerView) fragment.getView().findViewById(R.id.stock_detail_recycler_view);
    }

    private static void waitForEntries(LineChart chart, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (chart.getData() == null || chart.getData().getDataSetByIndex(0).getEntryCount() != count) {
            // Unlike the other waits, this one fails with a message after 10 seconds.
            assertTrue("no " + count + " entries", System.currentTimeMillis() < end);
            Thread.sleep(20);
            Stub.idle(50);
        }
    }

    private static void waitForCalls(List<String> calls) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        // After the first call, the looper runs another 200 ms so any second call lands before the
        // asserts that expect exactly one.
        Stub.idle(200);
    }
}
