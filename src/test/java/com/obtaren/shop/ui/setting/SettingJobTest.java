/*
 * Exercises the settings screen, the language picker and the debug host picker end to end through
 * AppRunner. Results are checked both on screen and against the backend at Backend.host(). Each
 * test opens the app to the main screen with the fresh runner from open, clicks views, then waits
 * with runUntil or step before asserting; confirm taps a confirm dialog's positive button between
 * two steps. member and CartScreen.api query the backend directly, so the logout and password
 * tests can show that the server's state changed, not only the screen. The language scenario has
 * no @Test here and runs through LanguageJobTest.
 */
package com.obtaren.shop.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.common.ui.lang.LanguageChooseActivity;
import com.obtaren.debug.DebugConfigActivity;
import com.obtaren.goods.GoodsJobTest;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shoppingcart.CartScreen;
import com.obtaren.topic.TopicJobTest;
import com.obtaren.user.ui.login.InputVerifyCodeActivity;
import com.obtaren.user.ui.login.UpdatePasswordActivity;

import app.config.AppConfig;
import app.screen.ScreenSize;
import backend.Backend;
import member.MemberCache;
import router.RouterHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Settings (clear cache, about, logout, change password), the language picker and the debug host picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingJobTest {

    private AppRunner runner;

    @Before
    public void open() {
        runner = new AppRunner();
    }

    @After
    public void close() {
        runner.close();
    }

    @Test
    public void settingsFromTheMineTabClearTheCacheShowTheVersionAndLogOut() throws Exception {
        runner.openToMainScreen(MainActivity.class);
        MainActivity main = (MainActivity) runner.logIn("09451234567", "aung1234");
        // The token is kept from before logout so the end of the test can ask the backend whether
        // it still counts as a member's.
        String token = MemberCache.getToken2();
        // Baseline: the fresh token must be accepted, otherwise the later assertFalse would prove
        // nothing about logout.
        assertTrue(member(token));
        File cached = new File(ScreenSize.cacheDir, "image/picture.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 = 3,145,728 zero bytes, so the settings screen has a known 3MB to
            // display and then clear.
            out.write(new byte[3 * 1024 * 1024]);
        }

        main.findViewById(R.id.rlMine).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(2));
        main.findViewById(R.id.settingsIcon).performClick();
        // cacheText gives an empty string on activities without tvCache, so this wait ends only on
        // a settings screen that already shows 3MB.
        Activity settings = runner.runUntil(a -> a instanceof SettingActivity && "3MB".contentEquals(cacheText(a)), Duration.ofSeconds(10));
        assertEquals("3MB", cacheText(settings).toString());

        // Clear cache asks first, then empties the cache folder and shows the new size.
        settings.findViewById(R.id.llClearCache).performClick();
        confirm();
        // The wait ends as soon as the text changes; the exact new value is checked separately
        // below.
        runner.runUntil(a -> !"3MB".contentEquals(cacheText(a)), Duration.ofSeconds(10));
        assertFalse(cached.exists());
        // what is left is the folders themselves
        assertEquals(SettingActivity.Companion.formatSize(SettingActivity.Companion.calculateSize(new File(ScreenSize.cacheDir))), cacheText(settings).toString());
        // After the file is deleted, the remaining size is below a megabyte, so the shown unit
        // must be KB.
        assertTrue(cacheText(settings).toString().endsWith("KB"));

        // About shows the app's version.
        settings.findViewById(R.id.llAboutUs).performClick();
        Activity about = runner.runUntil(a -> a instanceof AboutUSActivity, Duration.ofSeconds(5));
        assertTrue(((TextView) about.findViewById(R.id.tvAppName)).getText().toString().endsWith("2.9.9"));
        about.finish();
        runner.runUntil(a -> a == settings, Duration.ofSeconds(5));

        // Logout asks, ends the session at the stand-in and leaves the app logged out.
        settings.findViewById(R.id.btnExitLogin).performClick();
        confirm();
        // Logging out is expected to leave the main screen in front.
        Activity front = runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(10));
        assertTrue(front instanceof MainActivity);
        assertFalse(MemberCache.isLoggedIn());
        // The backend check confirms that the session ended on the server, not only in
        // MemberCache.
        assertFalse(member(token));
    }

    @Test
    public void changePasswordSendsTheCodeAndSetsTheNewPassword() throws Exception {
        runner.openToMainScreen(MainActivity.class);
        MainActivity main = (MainActivity) runner.logIn("09778899001", "thandar99");
        main.findViewById(R.id.rlMine).performClick();
        // The wait returns an activity that has settingsIcon, and the chain clicks that icon
        // directly.
        runner.runUntil(a -> a.findViewById(R.id.settingsIcon) != null, Duration.ofSeconds(10)).findViewById(R.id.settingsIcon).performClick();
        runner.runUntil(a -> a instanceof SettingActivity, Duration.ofSeconds(10)).findViewById(R.id.llModifyPassword).performClick();
        // The code screen sends the code as it opens (its resend timer runs once it is sent).
        Activity code = runner.runUntil(a -> a instanceof InputVerifyCodeActivity && !a.findViewById(R.id.timer_text).isEnabled(), Duration.ofSeconds(10));
        // Each digit is entered by clicking the child of password_input whose tag is that digit's
        // character, imitating the on-screen keypad.
        for (char c : "246810".toCharArray()) code.findViewById(R.id.password_input).findViewWithTag(String.valueOf(c)).performClick();
        Activity update = runner.runUntil(a -> a instanceof UpdatePasswordActivity, Duration.ofSeconds(10));

        // An unequal pair is refused; an equal one sets the password: the old one no longer logs in.
        ((EditText) update.findViewById(R.id.passwordEdit)).setText("thandar2024");
        ((EditText) update.findViewById(R.id.repeatPasswordEdit)).setText("thandar2025");
        update.findViewById(R.id.confirmButton).performClick();
        // The mismatch is reported by a toast; the screen stays open, so the same fields can be
        // corrected below.
        assertEquals(update.getString(R.string.update_password_mismatch), GoodsJobTest.toast());
        ((EditText) update.findViewById(R.id.repeatPasswordEdit)).setText("thandar2024");
        update.findViewById(R.id.confirmButton).performClick();
        // The predicate ignores its argument and polls update itself, because a finishing screen
        // may no longer be in front.
        runner.runUntil(a -> update.isFinishing(), Duration.ofSeconds(10));
        assertTrue(update.isFinishing());
        // The old password must now fail with a non-200 code while the new one gets 200, which
        // proves the change reached the backend.
        assertNotEquals(200, CartScreen.api("login", "memberName", "09778899001", "password", "thandar99").getIntValue("code"));
        assertEquals(200, CartScreen.api("login", "memberName", "09778899001", "password", "thandar2024").getIntValue("code"));
    }

    /** Run by its own test class, in a JVM of its own (the app's static state of one start leaks into the next). */
    void theLanguagePickerSwitchesToEachLanguageAndRestartsTheMainScreen() {
        // The main screen is kept as the first before, so the first pick must create a new
        // MainActivity instance.
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        RouterHelper.getInstance().build("/common/language").navigation();
        Activity picker = runner.runUntil(a -> a instanceof LanguageChooseActivity, Duration.ofSeconds(5));
        // rows and locales are paired by index: a click on rows[i] must end with locales[i] in
        // use.
        int[] rows = {R.id.llChinese, R.id.llMM3, R.id.llZawgyi, R.id.llEnglish};
        Locale[] locales = {ScreenSize.LANG_CHINESE, ScreenSize.LANG_MYANMAR, ScreenSize.LANG_ZAWGYI, ScreenSize.LANG_ENGLISH};
        Activity shown = main;
        for (int i = 0; i < rows.length; i++) {
            // A copy made on each pass, because the lambda below needs an effectively final
            // variable and shown changes.
            Activity before = shown;
            picker.findViewById(rows[i]).performClick();
            confirm();
            // A language change restarts the main screen, so the wait asks for a MainActivity
            // other than the one in front before the pick.
            shown = runner.runUntil(a -> a instanceof MainActivity && a != before, Duration.ofSeconds(20));
            assertTrue(shown instanceof MainActivity && shown != before);
            assertEquals(locales[i], ScreenSize.getLocale(shown));
            // Checks both the app's own locale record and the resources' configuration, so a
            // change saved but not applied also fails.
            assertEquals(locales[i].getLanguage(), shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // After the last language, the picker is not reopened.
            if (i < rows.length - 1) {
                RouterHelper.getInstance().build("/common/language").navigation();
                // Copied for the lambda; the reopened picker must be a new instance and not the
                // one from the previous pass.
                Activity last = picker;
                picker = runner.runUntil(a -> a instanceof LanguageChooseActivity && a != last, Duration.ofSeconds(5));
                // The language in use is checked; choosing it again asks nothing.
                View mark = ((ViewGroup) picker.findViewById(rows[i])).getChildAt(((ViewGroup) picker.findViewById(rows[i])).getChildCount() - 1);
                assertTrue(mark.isShown());
                picker.findViewById(rows[i]).performClick();
                runner.step();
                // Choosing the language already in use must open no confirm dialog after one step.
                assertFalse(runner.dialogShowing());
            }
        }
    }

    @Test
    public void theDebugHostPickerListsTheHostsUsesACustomHostAndKeepsACustomUuid() {
        runner.openToMainScreen(MainActivity.class);
        RouterHelper.getInstance().build("/debug/index").navigation();
        Activity debug = runner.runUntil(a -> a instanceof DebugConfigActivity, Duration.ofSeconds(5));
        runner.step();
        // titles reads only laid-out rows, so this list holds the hosts that fit on screen, in
        // display order.
        assertEquals(Arrays.asList("RELEASE  https://my.shop.example:11101", "PRE  https://pretest.shop.example:11112",
                "BETA  https://www.shop.example", "TEST_GZ  https://devtest.shop.example:11111",
                "TEST_GZ_IP  http://192.168.50.71:8888"), titles(debug));

        // A custom API host: the same stand-in under another name, which the next request uses.
        String custom = Backend.host().replace("127.0.0.1", "localhost");
        // A form dialog opens; after one step it is the latest dialog.
        debug.findViewById(R.id.llCustomApi).performClick();
        runner.step();
        Dialog form = AppRunner.latestDialog();
        ((EditText) form.findViewById(R.id.nameEditText)).setText(custom);
        ((EditText) form.findViewById(R.id.keyEditText)).setText(custom + "/im");
        ((EditText) form.findViewById(R.id.valueEditText)).setText("ws://localhost/im");
        form.findViewById(R.id.confirmButton).performClick();
        runner.step();
        // The chosen host shows in tvHost before llConfirm applies it.
        assertEquals(custom, ((TextView) debug.findViewById(R.id.tvHost)).getText().toString());
        debug.findViewById(R.id.llConfirm).performClick();
        MainActivity main = (MainActivity) runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5));
        // AppConfig now returns the custom host, so the next request is sent to the same server
        // under the name localhost.
        assertEquals(custom, AppConfig.getHostOrDefault());
        // Posting this event makes the home reload its topics, so a banner address comes from a
        // request that uses the new host.
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.EventMessage("EVENT_REFRESH_TOPIC_CATEGORY"));
        // A manual deadline is used because the condition needs firstImage polled between steps,
        // which returns null until the home's data is present.
        long end = System.currentTimeMillis() + 15_000;
        String image = null;
        while (System.currentTimeMillis() < end && (image == null || !image.startsWith(custom))) {
            runner.step();
            image = firstImage(main);
        }
        // The message is the last address seen, or null, so a failure shows what the banner
        // pointed at.
        assertTrue(image, image != null && image.startsWith(custom + "/img/"));

        // A custom UUID typed in is kept when an environment is chosen, and shown next time.
        RouterHelper.getInstance().build("/debug/index").navigation();
        Activity again = runner.runUntil(a -> a instanceof DebugConfigActivity && a != debug, Duration.ofSeconds(5));
        assertEquals(custom, ((TextView) again.findViewById(R.id.tvHost)).getText().toString());
        // The first EditText in the debug screen is the UUID field.
        TopicJobTest.firstOf(again.getWindow().getDecorView(), EditText.class).setText("device-test-uuid");
        RecyclerView hosts = TopicJobTest.firstOf(again.getWindow().getDecorView(), RecyclerView.class);
        // Row 0 of the host list is the first listed environment, whose address the assertion
        // below expects as the new host.
        hosts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llSelect).performClick();
        runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5));
        assertEquals("https://my.shop.example:11101", AppConfig.getHostOrDefault());
        RouterHelper.getInstance().build("/debug/index").navigation();
        Activity third = runner.runUntil(a -> a instanceof DebugConfigActivity && a != again, Duration.ofSeconds(5));
        // The third debug screen must show the UUID typed before the environment was chosen.
        assertEquals("device-test-uuid", TopicJobTest.firstOf(third.getWindow().getDecorView(), EditText.class).getText().toString());
    }

    // ---- helpers ----

    private static CharSequence cacheText(Activity a) {
        // findViewById returns null on activities without this view, which is why waits can call
        // this on any front activity.
        TextView text = a.findViewById(R.id.tvCache);
        return text == null ? "" : text.getText();
    }

    /** Taps the confirm button of the confirm dialog in front. */
    private void confirm() {
        // One step lets the dialog from the previous click appear before it is looked up.
        runner.step();
        Dialog dialog = AppRunner.latestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_layout_positive).performClick();
        // A second step lets the positive button's work run before the caller goes on.
        runner.step();
    }

    /** Whether the stand-in still takes the token as a member's. */
    private static boolean member(String token) throws Exception {
        // The token is appended to the query without encoding.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.host() + "/api/member/detail?token=" + token).openConnection();
        // HttpURLConnection's getInputStream throws for an error status, so only a successful
        // response body is read.
        try (InputStream in = c.getInputStream()) {
            // A plain text search for "code":200 in the JSON, without parsing it.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200");
        }
    }

    /**
     * Walks the RecyclerView's laid-out children, not its adapter, and keeps the text of each
     * child that has a tvTitle.
     */
    private static List<String> titles(Activity debug) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = TopicJobTest.firstOf(debug.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The image address of the home's first banner. */
    private static String firstImage(MainActivity main) {
        // Each missing stage returns null, so the polling loop in the debug test keeps stepping
        // until the home is built.
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewPager);
        if (pager == null || pager.getAdapter() == null) return null;
        // The home page is taken from the pager adapter's getItem(0).
        androidx.fragment.app.Fragment home = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        if (home.getView() == null) return null;
        RecyclerView list = home.getView().findViewById(app.home.topic.ViewIds.recyclerView);
        if (list == null || !(list.getAdapter() instanceof com.obtaren.topic.adapter.TopicListAdapter)) return null;
        for (Object e : ((com.obtaren.topic.adapter.TopicListAdapter) list.getAdapter()).getData()) {
            // The first topic of type "ad" is taken as the banner, and its first item's image URL
            // is returned.
            if (e instanceof com.obtaren.common.bean.TopicItem && "ad".equals(((com.obtaren.common.bean.TopicItem) e).getTopicType())) {
                return ((com.obtaren.common.bean.TopicItem) e).getItemDataList().get(0).getImageUrl();
            }
        }
        return null;
    }
}
