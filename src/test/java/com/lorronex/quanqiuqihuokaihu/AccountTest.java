/*
 * Robolectric tests for the account flow: the 我的 tab, registration, login, the profile screen and
 * settings. Each test starts with Stub.start and no logged-in user. It drives an activity through
 * clicks and typed text, then checks the outcome through Robolectric shadows (toasts, started
 * Intents, popups, dialogs), App's current user, and User rows read back with LitePal's
 * DataSupport. Clicks are followed by Stub.idle before results are read. submit polls the toast
 * count against a deadline, so login and register checks wait for the toast the screen shows
 * rather than for a fixed delay.
 */
package com.lorronex.quanqiuqihuokaihu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorronex.quanqiuqihuokaihu.bean.User;
import com.lorronex.quanqiuqihuokaihu.ui.activity.AboutUsActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.CollectActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.FeedbackActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.HistoryActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.LoginActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.MainActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.PersonInfoActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.RegisterActivity;
import com.lorronex.quanqiuqihuokaihu.ui.activity.SettingActivity;
import com.lorronex.quanqiuqihuokaihu.utils.SafeUtil;
import com.lorronex.quanqiuqihuokaihu.utils.SwitchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-17: 我的, 注册, 登录, 个人信息, 设置, and the name/password rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Exact toast texts for a rejected name or password; they are compared verbatim with the
     * screen's toast.
     */
    private static final String NAME_RULE = "用户名长度必须是4-18位的数字、字母和特殊字符";
    private static final String PASS_RULE = "密码长度必须是6-20位的数字、字母和特殊字符";

    @Before
    public void setUp() throws Exception {
        // Clearing the user after Stub.start keeps a login set by one test from carrying over into
        // the next.
        Stub.start();
        App.setUser(null);
    }

    @Test
    public void myTabFollowsLoginState() throws Exception {
        // setup runs create, start and resume, so the tab can be clicked at once; the controller
        // is kept for the later pause and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        ((RadioButton) a.findViewById(R.id.main_rb_my)).performClick();
        Stub.idle(100);
        TextView name = a.findViewById(R.id.my_tv_user);
        View setting = a.findViewById(R.id.my_ll_setting);
        assertEquals("登录/注册", name.getText().toString());
        assertEquals(View.GONE, setting.getVisibility());
        assertEquals(LoginActivity.class.getName(), tap(name).getComponent().getClassName());

        // Setting the user alone changes nothing on screen; the test relies on the pause and
        // resume cycle for the tab to read App's user again.
        App.setUser(saveUser("trader01", "secret1"));
        controller.pause().resume();
        assertEquals("trader01", name.getText().toString());
        assertEquals(View.VISIBLE, setting.getVisibility());
        assertEquals(PersonInfoActivity.class.getName(),
                tap(a.findViewById(R.id.my_iv_avatar)).getComponent().getClassName());
        assertEquals(PersonInfoActivity.class.getName(), tap(name).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(setting).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(),
                tap(a.findViewById(R.id.my_ll_about_us)).getComponent().getClassName());
        Intent market = tap(a.findViewById(R.id.my_ll_rate));
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lorronex.quanqiuqihuokaihu", market.getData().toString());
    }

    @Test
    public void registerSavesUser() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("注册成功", submit(a, R.id.register_et_account, "trader01", R.id.register_et_pass,
                "secret1", R.id.btn_register));
        List<User> users = DataSupport.where("username = ?", "trader01").find(User.class);
        assertEquals(1, users.size());
        // kept salted and hashed, and the pair never reached the plain-HTTP server
        assertFalse(users.get(0).getPassword().contains("secret1"));
        assertTrue(SafeUtil.checkPass("secret1", users.get(0).getPassword()));
        assertTrue(stubLogin("trader01", "secret1").contains("\"code\":1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerRefusesTakenName() throws Exception {
        User saved = saveUser("trader01", "secret1");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The second password differs, so an overwrite would show below as a changed hash.
        assertEquals("此用户名已存在", submit(a, R.id.register_et_account, "trader01", R.id.register_et_pass,
                "other22", R.id.btn_register));
        List<User> users = DataSupport.where("username = ?", "trader01").find(User.class);
        assertEquals(1, users.size());
        assertEquals(saved.getPassword(), users.get(0).getPassword());
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginWithRegisteredPair() throws Exception {
        saveUser("trader01", "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(RegisterActivity.class.getName(),
                tap(a.findViewById(R.id.login_tv_register)).getComponent().getClassName());
        assertEquals("登录成功", login(a, "trader01", "secret1"));
        assertEquals("trader01", App.getCurrentUser().getUsername());
        assertTrue(a.isFinishing());

        // a password kept in plain text before hashing still logs in, and is kept hashed from then on
        User old = new User();
        old.setUsername("trader02");
        old.setPassword("secret2");
        // Saved without hashPass, so the column holds secret2 itself; checkPass compares such a
        // value as is because it lacks the salt:hash layout.
        assertTrue(old.save());
        assertEquals("登录成功", login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "trader02", "secret2"));
        assertNotEquals("secret2", stored("trader02").getPassword());
        // Now in the salted layout, the stored value still accepts secret2 through the hashing
        // branch of checkPass.
        assertTrue(SafeUtil.checkPass("secret2", stored("trader02").getPassword()));
    }

    @Test
    public void loginRefusesWrongPassword() throws Exception {
        saveUser("trader01", "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A wrong password gets the same combined message, leaves no user set and keeps the screen
        // open.
        assertEquals("用户名或密码错误！", login(a, "trader01", "secret2"));
        assertNull(App.getCurrentUser());
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginChecksNameAndPasswordLengths() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 3 and 19 characters sit just outside 4-18, the space is outside \x21-\x7E, and an empty
        // name fails the length count; each must stop at the name rule.
        String[] badNames = {repeat('a', 3), repeat('a', 19), "ab cd", ""};
        for (String name : badNames) {
            // The brackets in the failure message make an empty or blank input visible.
            assertEquals("[" + name + "]", NAME_RULE, login(a, name, "secret1"));
        }
        // Exactly 4 and exactly 18 characters (10 plus 8) pass the name check. The empty password
        // then trips the password rule, which shows the name is checked first.
        String[] goodNames = {"a_1!", "trader_01@" + repeat('x', 8)};
        for (String name : goodNames) {
            assertEquals("[" + name + "]", PASS_RULE, login(a, name, ""));
        }
        // 5 and 21 characters fall just outside 6-20.
        String[] badPasses = {repeat('p', 5), repeat('p', 21), ""};
        for (String pass : badPasses) {
            assertEquals("[" + pass + "]", PASS_RULE, login(a, "trader01", pass));
        }
        // 6 and 20 characters pass the format check, and no trader01 row exists in this test, so
        // the reply is the wrong-pair message.
        String[] goodPasses = {"p#3456", "p#345678901234567890"};
        for (String pass : goodPasses) {
            assertEquals("[" + pass + "]", "用户名或密码错误！", login(a, "trader01", pass));
        }
        assertNull(App.getCurrentUser());
    }

    @Test
    public void personInfoSavesSexAreaAndAvatar() throws Exception {
        User user = new User();
        user.setUsername("trader01");
        user.setPassword("secret1");
        user.setNickname("老王");
        user.setSex("女");
        user.setAddress("北京市北京市东城区");
        assertTrue(user.save());
        App.setUser(user);
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TextView sex = a.findViewById(R.id.tv_sex);
        TextView area = a.findViewById(R.id.tv_area);
        assertEquals("老王", ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("女", sex.getText().toString());
        assertEquals("北京市北京市东城区", area.getText().toString());

        a.findViewById(R.id.ll_sex).performClick();
        // The sex row opens a PopupWindow, fetched as the latest one the application shadow
        // recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_male).performClick();
        // The database holds 男 at once, but the label shows it only after Stub.idle(2100), and the
        // popup must be gone by then.
        assertEquals("男", stored("trader01").getSex());
        Stub.idle(2100);
        assertEquals("男", sex.getText().toString());
        assertFalse(popup.isShowing());

        a.findViewById(R.id.ll_area).performClick();
        // Confirming the area dialog without touching its pickers must save 江苏省常州市天宁区, so that is
        // the dialog's starting selection.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stub.idle(2100);
        assertEquals("江苏省常州市天宁区", area.getText().toString());
        assertEquals("江苏省常州市天宁区", stored("trader01").getAddress());

        // Arbitrary bytes; the only check is that an exact copy of them ends up in storage.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        File picked = new File(a.getCacheDir(), "picked.jpg");
        FileOutputStream out = new FileOutputStream(picked);
        out.write(picture);
        out.close();
        a.findViewById(R.id.ll_avatar).performClick();
        // The avatar row must start ACTION_PICK for a result; receiveResult then hands back the
        // file's Uri as if a picture had been chosen.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("存储成功", ShadowToast.getTextOfLatestToast());
        String head = stored("trader01").getHeadpath();
        // The stored head path must be a new file, not the picked one, holding the same bytes.
        assertNotEquals(picked.getPath(), head);
        assertArrayEquals(picture, Files.readAllBytes(new File(head).toPath()));
    }

    @Test
    public void settingsClearPushRowsAndLogout() throws Exception {
        App.setUser(saveUser("trader01", "secret1"));
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Expects the app's version name to be 1.0.
        assertEquals("当前版本：1.0", ((TextView) a.findViewById(R.id.my_tv_version_info)).getText().toString());
        TextView cache = a.findViewById(R.id.my_tv_clear_cache);
        // Before clearing, the size has one decimal, such as 0.0MB or 12.3MB; after clearing it
        // reads exactly 0MB.
        assertTrue(cache.getText().toString(), cache.getText().toString().matches("\\d+\\.\\dMB"));
        tap(a.findViewById(R.id.my_ll_clear_cache));
        Stub.idle(2100);
        assertEquals("0MB", cache.getText().toString());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SwitchView push = a.findViewById(R.id.switch_push);
        assertTrue(push.isOpened());
        // SwitchView flips before its click listener runs, so the switch reads off while the
        // confirm dialog is up.
        tap(push);
        assertFalse(push.isOpened());
        // Cancelling must turn the switch back on and write nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(push.isOpened());
        assertFalse(prefs.contains("isPush"));
        tap(push);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(push.isOpened());
        // The getBoolean defaults are the opposite of the expected value, so a missing key would
        // fail the check.
        assertFalse(prefs.getBoolean("isPush", true));
        // Turning push back on asks nothing: no dialog is answered before the preference reads
        // true.
        tap(push);
        assertTrue(prefs.getBoolean("isPush", false));

        int[] rows = {R.id.my_ll_per_info, R.id.my_ll_collect, R.id.my_ll_history, R.id.my_ll_feedback};
        Class<?>[] screens = {PersonInfoActivity.class, CollectActivity.class, HistoryActivity.class,
                FeedbackActivity.class};
        // Each row must start its own screen; tap consumes the Intent, so a row cannot pass on an
        // Intent started earlier.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(a.findViewById(rows[i])).getComponent().getClassName());
        }

        tap(a.findViewById(R.id.my_ll_logout));
        // Logout waits for confirmation; the user is cleared only after the positive button.
        assertEquals("trader01", App.getCurrentUser().getUsername());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(App.getCurrentUser());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * Inserts a row with a hashPass password so checkPass accepts pass, and fails the test if
     * LitePal's save returns false. Callers pass the result to App.setUser when they need a login.
     */
    private static User saveUser(String name, String pass) {
        User user = new User();
        user.setUsername(name);
        user.setPassword(SafeUtil.hashPass(pass));
        assertTrue(user.save());
        return user;
    }

    /** The stub server's own answer for the pair, asked directly. */
    private static String stubLogin(String name, String pass) throws IOException {
        // Proxy.NO_PROXY keeps this call off any http.proxyPort a test has set, so it reaches the
        // stub server on loopback directly.
        URL url = new URL("http://127.0.0.1:" + Stub.server.getPort() + "/user/login");
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        // Writing a body makes HttpURLConnection send a POST; the pair goes as the form fields
        // account and password.
        c.setDoOutput(true);
        c.getOutputStream().write(("account=" + name + "&password=" + pass).getBytes(StandardCharsets.UTF_8));
        // The \A delimiter matches only at the start of input, so next returns the whole body as
        // one token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static User stored(String name) {
        // Reads the row again from the database so checks see what the screen saved; get(0) throws
        // when no row has the name.
        return DataSupport.where("username = ?", name).find(User.class).get(0);
    }

    /** Clicks, lets ButterKnife's click guard reset, and returns the next started Intent. */
    private static Intent tap(View view) {
        view.performClick();
        Stub.idle(10);
        // getNextStartedActivity removes the Intent it returns and gives null when nothing
        // started, so each tap sees only what its own click launched.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Presses a button of the latest (support) AlertDialog. */
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        Stub.idle(10);
    }

    private static String login(Activity a, String name, String pass) throws InterruptedException {
        return submit(a, R.id.login_et_account, name, R.id.login_et_pass, pass, R.id.register_submit);
    }

    /** Fills the two fields, presses the button and waits for the toast it brings. */
    private static String submit(Activity a, int nameField, String name, int passField, String pass, int button)
            throws InterruptedException {
        ((EditText) a.findViewById(nameField)).setText(name);
        ((EditText) a.findViewById(passField)).setText(pass);
        // Counting before the click keeps a toast from an earlier step from being read as this
        // one's.
        int before = ShadowToast.shownToastCount();
        a.findViewById(button).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.shownToastCount() == before) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no toast");
            }
            // A real sleep between Stub.idle calls gives work on other threads time to post the
            // toast.
            Thread.sleep(20);
            Stub.idle(50);
        }
        // One more idle after the toast lets steps queued right after it, such as finishing the
        // screen, run before callers check isFinishing.
        Stub.idle(10);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String repeat(char c, int n) {
        // new char[n] holds n '\0' chars, and each is replaced by c: repeat('a', 3) is "aaa", and
        // n of 0 gives an empty string.
        return new String(new char[n]).replace('\0', c);
    }
}
