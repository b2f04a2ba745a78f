/*
 * Robolectric tests drive the home tab of MainActivity against the stub server that setUp starts
 * before each test. Most tests build the activity with open(), then poll the main looper through
 * Stub.idle until the expected text or row count appears. They then click views and read each
 * started Intent through next(). The last test swaps in a loopback HTTP server as proxy to see
 * which host MvpPresenter asks and which answers still reach its view once it is detached. It
 * restores the stub setup when it finishes.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.ui.activity.CalendarActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.EconomicDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.LiveActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.MainActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.RateActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.ShiBoActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.StockActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDataActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebDetailActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.WebStrategyActivity;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.NewsFragment;
import com.lorronex.quanqiuqihuokaihu.ui.web.MvpPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.web.MvpView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorronex.quanqiuqihuokaihu.Stub.text;
import static com.lorronex.quanqiuqihuokaihu.Stub.next;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Set by open(), which each test calls before it reads any view.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so a test that points the proxy property elsewhere still leaves
        // the next test with the stub setup.
        Stub.start();
    }

    @Test
    public void homeShowsBannerAndNewsAndOpensThem() throws Exception {
        open();
        // The banner title appearing is the sign that the first load finished; the row checks
        // below rely on it.
        Stub.waitForText(activity.getWindow().getDecorView(), "头条推荐：美联储议息前瞻（第30期）");
        RecyclerView list = activity.findViewById(R.id.home_recyclerview);
        // Row 0 is not read as a news row here; the news titles are checked at rows 1 and 8 of the
        // 9 rows.
        Stub.waitForRows(list, 9);
        assertEquals("央行开展逆回购操作", text(Stub.row(list, 1), R.id.home_news_tv_title));
        assertEquals("股指期货成交放量", text(Stub.row(list, 8), R.id.home_news_tv_title));

        SwipeRefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener, and no swipe
        // gesture is simulated, so the listener is fetched by reflection and called directly.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(refresh)).onRefresh();
        // Calling onRefresh directly does not set the spinner, so this passes only if the app's
        // listener turns refreshing on itself.
        assertTrue(refresh.isRefreshing());
        // Polls for up to 10 seconds, sleeping 20 ms and running the looper for 50 ms each pass,
        // until the refresh ends.
        long end = System.currentTimeMillis() + 10000;
        while (refresh.isRefreshing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        assertFalse(refresh.isRefreshing());
        // The count is still 9 after the refresh, so the refreshed page must replace the list
        // rather than add to it.
        assertEquals(9, list.getAdapter().getItemCount());

        // The banner is found by a type search of the whole window.
        find(activity.getWindow().getDecorView(), Banner.class).performClick();
        // The banner click must open WebDataActivity with the banner title and its video page as
        // extras.
        assertWeb(next(), WebDataActivity.class, "头条推荐：美联储议息前瞻（第30期）", "http://video.example/play/0/0.html");
        Stub.row(list, 2).findViewById(R.id.home_news_cardview).performClick();
        assertWeb(next(), WebDataActivity.class, "沪铜期货震荡走高", "http://news.example/a/1001.html");

        // the tab's screen made anew shows its own pages again
        NewsFragment again = new NewsFragment();
        // commitNow attaches the new fragment at once, so getView() is ready to poll on the next
        // line. The banner title must appear again from the new instance, not from the one
        // removed.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentById(R.id.main_fl_content))
                .add(R.id.main_fl_content, again).commitNow();
        Stub.waitForText(again.getView(), "头条推荐：美联储议息前瞻（第30期）");
    }

    @Test
    public void homeHeaderEntriesOpenTheirScreens() throws Exception {
        open();
        // ids and screens are parallel arrays: the click on ids[i] must start screens[i].
        int[] ids = {R.id.home_ll_rate, R.id.home_ll_economic, R.id.home_ll_calendar, R.id.home_ll_video, R.id.home_ll_live};
        Class<?>[] screens = {RateActivity.class, EconomicDataActivity.class, CalendarActivity.class, ShiBoActivity.class,
                LiveActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // next() takes one started Intent per click, so a click that starts nothing, or the
            // wrong screen, fails at this index.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void flashNewsMarksImportanceZeroInAccent() throws Exception {
        open();
        RecyclerView list = activity.findViewById(R.id.time_news_recycler);
        // Waits for 20 rows before binding by hand.
        Stub.waitForRows(list, 20);
        RecyclerView.Adapter adapter = list.getAdapter();
        // one row shows the importance-0 item, then is reused for the importance-1 item
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding one holder twice fails the test if the adapter sets the accent colour for
        // importance 0 but never sets the normal colour back.
        adapter.bindViewHolder(holder, 0);
        assertEquals("【快讯100】央行开展逆回购操作，市场关注度较高。", text(holder.itemView, R.id.item_time_news_tv_content));
        assertEquals(activity.getResources().getColor(R.color.colorAccent), color(holder.itemView, R.id.item_time_news_tv_content));
        adapter.bindViewHolder(holder, 1);
        assertEquals("【快讯99】沪铜期货震荡走高，市场关注度一般。", text(holder.itemView, R.id.item_time_news_tv_content));
        assertEquals(activity.getResources().getColor(R.color.textContent), color(holder.itemView, R.id.item_time_news_tv_content));
    }

    @Test
    public void reviewsShowReversedAndOpenDetail() throws Exception {
        open();
        RecyclerView list = activity.findViewById(R.id.reviews_recycler_view);
        Stub.waitForRows(list, 6);
        // the server sends the newest first; the screen shows its list reversed, newest last
        assertEquals("点评：美联储议息前瞻", text(Stub.row(list, 0), R.id.reviews_item_tv_title));
        View last = Stub.row(list, 5);
        assertEquals("点评：收盘复盘", text(last, R.id.reviews_item_tv_title));
        assertEquals("收盘复盘，分析师观点汇总。", text(last, R.id.reviews_item_tv_content));
        last.findViewById(R.id.reviews_cardview).performClick();
        // A review opens WebDetailActivity with the extras url, title and img, not the webUrl
        // extra the home rows use.
        Intent intent = next();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://news.example/review/5.html", intent.getStringExtra("url"));
        assertEquals("点评：收盘复盘", intent.getStringExtra("title"));
        assertEquals("http://img.example/review/5.png", intent.getStringExtra("img"));
    }

    @Test
    public void noviceAndStockEntriesOpenTheirScreens() throws Exception {
        open();
        activity.findViewById(R.id.title_rl_novice).performClick();
        // The novice entry opens WebStrategyActivity with a fixed page and title.
        assertWeb(next(), WebStrategyActivity.class, "看懂K线", "https://m.gwfx.hk/app/focus/39046.html");
        activity.findViewById(R.id.title_rl_stock).performClick();
        // The stock entry starts StockActivity with no extras checked.
        assertEquals(StockActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void configGoesToBackupAndStopsAfterDetach() throws Exception {
        // These count the proxy's requests per target host; the waits and final asserts read them.
        final AtomicInteger primary = new AtomicInteger();
        final AtomicInteger backup = new AtomicInteger();
        // One-element arrays let the handler see values the test changes later.
        final boolean[] failPrimary = {true};
        // A count of zero lets await return at once; step three swaps in a count of one to hold
        // the backup answer.
        final CountDownLatch[] backupGate = {new CountDownLatch(0)};
        // Port 0 takes a free loopback port. Requests sent through a proxy carry absolute URIs, so
        // getHost() names the target host.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                boolean isPrimary = "primary.example".equals(ex.getRequestURI().getHost());
                (isPrimary ? primary : backup).incrementAndGet();
                try {
                    // Primary requests wait 0 seconds. Backup requests wait up to 5 seconds for
                    // the gate to open.
                    backupGate[0].await(isPrimary ? 0 : 5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                byte[] body = (isPrimary ? "primary text" : "backup text").getBytes(StandardCharsets.UTF_8);
                // While failPrimary is true the primary answers 503; the backup always answers
                // 200.
                ex.sendResponseHeaders(isPrimary && failPrimary[0] ? 503 : 200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            }
        });
        proxy.start();
        // The presenter's HTTP requests are expected to go through this server once http.proxyPort
        // points at it.
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        final List<String> shown = new ArrayList<>();
        MvpView view = new MvpView() {
            @Override
            public void showData(String result) {
                shown.add(result);
            }
        };
        try {
            MvpPresenter presenter = new MvpPresenter(view);
            // Primary is answered 503, so the presenter asks the backup. Counts are now primary 1
            // and backup 1, and only the backup text is shown.
            presenter.requestUrl();
            until(backup, 1);
            assertEquals(Arrays.asList("backup text"), shown);

            // detached while the primary fails: no backup request
            presenter.requestUrl();
            presenter.detachView();
            // Primary reaches 2 and its 503 arrives after detachView, so backup must stay at 1
            // here.
            until(primary, 2);
            // detached while the backup answers
            backupGate[0] = new CountDownLatch(1);
            presenter.attachView(view);
            presenter.requestUrl();
            until(backup, 2);
            presenter.detachView();
            // Opening the gate releases the held answer. The following until call gives that
            // answer time to reach the looper.
            backupGate[0].countDown();
            until(backup, 2);
            // detached while the primary answers with a text
            failPrimary[0] = false;
            presenter.attachView(view);
            presenter.requestUrl();
            presenter.detachView();
            until(primary, 4);
            // Trace: primary 1, 2, 3, 4 and backup 1 (step one), 2 (step three). A backup request
            // from step two or four would make this 3.
            assertEquals(2, backup.get());
            // Only the step-one text was shown; the held backup answer and the late primary text
            // were both dropped.
            assertEquals(Arrays.asList("backup text"), shown);
        } finally {
            // The proxy property still names this server's port, so Stub.start() is called again
            // once it stops.
            proxy.stop(0);
            Stub.start();
        }
    }

    /** Runs the main looper until the proxy has seen count requests, then lets their answers arrive. */
    private static void until(AtomicInteger requests, int count) throws InterruptedException {
        // Waits up to 10 seconds without failing; the asserts after each call catch a count never
        // reached.
        long end = System.currentTimeMillis() + 10000;
        while (requests.get() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Stub.idle(50);
        }
        // Ten more rounds, about 300 ms of sleep in all, so answers to the counted requests are
        // delivered on the main looper.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            Stub.idle(50);
        }
    }

    private void open() {
        // setup() takes the activity through create, start and resume. The looper is then run so
        // the first requests are sent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stub.idle(100);
    }

    private static void assertWeb(Intent intent, Class<?> screen, String title, String url) {
        // Checks the started screen plus the title and webUrl extras that the web screens read.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("webUrl"));
    }

    private static int color(View row, int id) {
        // The colour in effect for the view's current state, which is what the bind set.
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Depth-first, parent before children. Returns the first match or the view itself, and null
     * when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
