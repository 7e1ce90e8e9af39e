package com.obtaren.goods;

import static com.obtaren.shoppingcart.CartScreen.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtaren.goods.ui.detail.GoodsDetailActivity;
import com.obtaren.order.confirm.ConfirmOrderActivity;
import com.obtaren.search.index.SearchActivity;
import com.obtaren.search.result.SearchResultActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.Backend;
import member.MemberCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The goods detail, opened from a goods cell of the search results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsJobTest {

    static final String RICE = "Shwe Bo Paw San Rice";
    static final String CHARGER = "20W USB-C Fast Charger";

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
    public void theDetailShowsTheGoodsAddsToCartBuysNowAndKeepsFavouriteAndFootprints() throws Exception {
        // The member logs in first, so the detail below loads with the address freight and the
        // member's cart count.
        Activity search = openSearchAsMember(runner);
        // The charger is seen first, so it is a footprint on the rice's page.
        openGoods(runner, search, "charger", CHARGER);
        // Only the charger has been seen before the rice opens, which the footprint checks rely
        // on.
        backToSearch(runner, search);
        Activity detail = openGoods(runner, search, "rice", RICE);

        // Stock of both SKUs and, to the member's address, the store's freight for one 5 kg bag.
        assertTrue(shows(detail, detail.getString(R.string.goods_stock_count, 180)));
        // Matched as a prefix, since the freight text may go on after the amount.
        String freight = detail.getString(R.string.spa_from) + "2,000";
        runner.runUntil(a -> showsStart(a, freight), Duration.ofSeconds(5));
        assertTrue(showsStart(detail, freight));
        // The member's cart already holds two lines before this test adds any.
        assertEquals("2", badge(detail));

        // Pulling the page down lists the goods seen before.
        pullDown(detail);
        // If the wait returns null, footprints stays null and the assertion below fails before
        // dismiss is reached.
        Dialog footprints = runner.runUntil(a -> dialogShows(CHARGER), Duration.ofSeconds(10)) == null ? null : AppRunner.latestDialog();
        assertTrue(dialogShows(CHARGER));
        // The goods on show is not listed among its own footprints.
        assertFalse(dialogShows(RICE));
        footprints.dismiss();

        // Favourite: the member keeps it, on the server too.
        click(detail, detail.getString(R.string.goods_favorite));
        runner.runUntil(a -> shows(a, a.getString(R.string.goods_favorited)), Duration.ofSeconds(5));
        assertTrue(shows(detail, detail.getString(R.string.goods_favorited)));
        // The backend is asked, so the favourite is checked on the server, not only on the page.
        assertEquals(1, api("goods/favorite/member/exist", "commonId", "5001").getJSONObject("datas").getIntValue("isExist"));

        // Choose 10 kg and three of it in the spec dialog, add to cart: a new cart line of 3.
        click(detail, detail.getString(R.string.goods_select_spec));
        Dialog spec = runner.runUntil(a -> dialogShows("10 kg"), Duration.ofSeconds(5)) == null ? null : AppRunner.latestDialog();
        clickIn(spec, "10 kg");
        // The count starts at 1, and two taps make 3.
        spec.findViewById(R.id.btnPlus).performClick();
        spec.findViewById(R.id.btnPlus).performClick();
        clickIn(spec, detail.getString(R.string.goods_add_to_cart));
        // The badge goes from 2 to 3 for one new line, not by three bags, so it counts lines.
        runner.runUntil(a -> "3".equals(badge(a)), Duration.ofSeconds(10));
        assertEquals("3", badge(detail));
        // 50012 is the goodsId of the 10 kg spec chosen above.
        assertEquals(3, cartLine("50012").getIntValue("buyNum"));

        // Buy now: the spec dialog again, confirm order with that line.
        click(detail, detail.getString(R.string.goods_buy_now));
        // Both texts are needed: the buy-now label tells this dialog from the earlier add-to-cart
        // one, and 10 kg shows the chosen spec is kept.
        Dialog buy = runner.runUntil(a -> dialogShows(a.getString(R.string.goods_buy_now)) && dialogShows("10 kg"), Duration.ofSeconds(5)) == null ? null : AppRunner.latestDialog();
        clickIn(buy, detail.getString(R.string.goods_buy_now));
        Activity confirm = runner.runUntil(a -> a instanceof ConfirmOrderActivity && shows(a, RICE), Duration.ofSeconds(10));
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertTrue(shows(confirm, RICE));

        // Opened again, the goods is still a favourite.
        confirm.finish();
        // backToSearch finishes whatever is in front, so the detail must be in front first.
        runner.runUntil(a -> a == detail, Duration.ofSeconds(5));
        backToSearch(runner, search);
        // A fresh detail reads the favourite from the server, not from the page that set it.
        Activity again = openGoods(runner, search, "rice", RICE);
        runner.runUntil(a -> shows(a, a.getString(R.string.goods_favorited)), Duration.ofSeconds(5));
        assertTrue(shows(again, again.getString(R.string.goods_favorited)));
    }

    @Test
    public void aSoldOutSpecCannotBeAddedAndAFavouriteTapsOff() throws Exception {
        Activity detail = openGoods(runner, openSearchAsMember(runner), "charger", CHARGER);
        // Black has no stock: its cell is off and a tap leaves White chosen, so White is what is added.
        click(detail, detail.getString(R.string.goods_select_spec));
        Dialog spec = runner.runUntil(a -> dialogShows("Black"), Duration.ofSeconds(5)) == null ? null : AppRunner.latestDialog();
        View black = find(spec.getWindow().getDecorView(), "Black");
        while (black.getTag() == null) black = (View) black.getParent();
        assertFalse(black.isEnabled());
        // The tap still goes through, to show that it changes nothing.
        black.performClick();
        clickIn(spec, detail.getString(R.string.goods_add_to_cart));
        // The badge goes from 2 to 3, so only one line is added, and it is White's.
        runner.runUntil(a -> "3".equals(badge(a)), Duration.ofSeconds(10));
        // In this test, 50071 is White and 50072 is Black.
        assertNotNull(cartLine("50071"));
        assertEquals(null, cartLine("50072"));

        // The charger is a favourite already (data); a tap removes it on the server.
        runner.runUntil(a -> shows(a, a.getString(R.string.goods_favorited)), Duration.ofSeconds(5));
        click(detail, detail.getString(R.string.goods_favorited));
        runner.runUntil(a -> shows(a, a.getString(R.string.goods_favorite)), Duration.ofSeconds(5));
        assertTrue(shows(detail, detail.getString(R.string.goods_favorite)));
        // Removing the favourite also shows a toast.
        assertEquals(detail.getString(R.string.spa_goods_detail_5), toast());
        assertEquals(0, api("goods/favorite/member/exist", "commonId", "5007").getJSONObject("datas").getIntValue("isExist"));
    }

    @Test
    public void aGuestSeesTheDetailFavouriteAsksForLoginAndTheLoginReloadsIt() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        Activity detail = openGoods(runner, openSearch(runner, main), "rice", RICE);
        // No address, so no freight; the guest's favourite tap opens the login guide instead.
        assertTrue(shows(detail, detail.getString(R.string.goods_no_address)));
        click(detail, detail.getString(R.string.goods_favorite));
        // The wait takes any activity other than the detail, and its class is checked by name
        // below.
        Activity guide = runner.runUntil(a -> a != detail, Duration.ofSeconds(5));
        assertEquals("GuideLoginActivity", guide.getClass().getSimpleName());

        // Logged in from that prompt, the page loads again as the member's: freight and cart count.
        guide.findViewById(R.id.guide_top_layout).performClick();
        Activity login = runner.runUntil(a -> a.getClass().getSimpleName().equals("LoginActivity"), Duration.ofSeconds(10));
        ((EditText) login.findViewById(R.id.account_input)).setText("09451234567");
        ((EditText) login.findViewById(R.id.password_input)).setText("aung1234");
        login.findViewById(R.id.top_layout).performClick();
        String freight = detail.getString(R.string.spa_from) + "2,000";
        // All three must hold at once: the detail is in front again, with freight and badge both
        // reloaded after the login.
        runner.runUntil(a -> a == detail && showsStart(a, freight) && "2".equals(badge(a)), Duration.ofSeconds(20));
        assertTrue(showsStart(detail, freight));
        assertEquals("2", badge(detail));
    }

    // --- driving the app

    /** Logs the member in from the main screen, then opens the search page. */
    public static Activity openSearchAsMember(AppRunner runner) {
        runner.openToMainScreen(MainActivity.class);
        return openSearch(runner, (MainActivity) runner.logIn("09451234567", "aung1234"));
    }

    /** The home search bar. */
    public static Activity openSearch(AppRunner runner, MainActivity main) {
        main.findViewById(R.id.llSearch).performClick();
        // Waits for shown content, not just the activity, so the search box is ready.
        Activity search = runner.runUntil(a -> a instanceof SearchActivity && shows(a, "power bank"), Duration.ofSeconds(10));
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    /**
     * Searches the keyword and taps the goods cell of that name; the detail loads. Finishing the
     * detail and then the results goes back to the search page.
     */
    public static Activity openGoods(AppRunner runner, Activity search, String keyword, String name) {
        EditText box = search.findViewById(R.id.search_header).findViewById(R.id.clear_btn_edit_text_edit_text);
        box.setText(keyword);
        search.findViewById(R.id.container_right_icon).performClick();
        Activity results = runner.runUntil(a -> a instanceof SearchResultActivity && shows(a, name), Duration.ofSeconds(10));
        click(results, name);
        Activity detail = runner.runUntil(a -> a instanceof GoodsDetailActivity
                && shows(a, a.getString(R.string.goods_select_spec)), Duration.ofSeconds(15));
        assertTrue(detail instanceof GoodsDetailActivity);
        assertTrue(shows(detail, name));
        return detail;
    }

    /** Back from the detail and its results to the search page. */
    public static void backToSearch(AppRunner runner, Activity search) {
        // Expects the detail in front, its results right below it, and the search page below
        // those.
        runner.front().finish();
        runner.runUntil(a -> a instanceof SearchResultActivity, Duration.ofSeconds(5)).finish();
        runner.runUntil(a -> a == search, Duration.ofSeconds(5));
    }

    /** The cart count on the bottom bar, or "" when hidden. */
    public static String badge(Activity detail) {
        ViewGroup cart = detail.findViewById(R.id.bottomCartLayout);
        // Takes the first shown TextView in breadth-first order, and returns "" rather than null,
        // so callers can compare strings.
        for (View v : all(cart)) {
            if (v instanceof TextView && v.isShown()) return ((TextView) v).getText().toString();
        }
        return "";
    }

    /** A pull-down gesture on the detail page's refresh layout. */
    public static void pullDown(Activity detail) {
        SmartRefreshLayout layout = null;
        for (View v : all(detail.getWindow().getDecorView())) {
            // The last match wins, and onScreen skips layouts on pager pages beside the one in
            // front.
            if (v instanceof SmartRefreshLayout && onScreen(v)) layout = (SmartRefreshLayout) v;
        }
        assertNotNull(layout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Down at y 50, moves to y 100 through 600 in steps of 100 at t+100 to t+600 ms, and up at
        // t+700: a 550 px drag downward.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 100; y <= 600; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
    }

    /** Shown and within the screen's width (not a page of a pager beside the one in front). */
    static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The left edge must lie in [0, screen width), and a page beside the current one starts
        // outside that range.
        return v.isShown() && at[0] >= 0 && at[0] < v.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean dialogShows(String text) {
        Dialog d = AppRunner.latestDialog();
        // Only the latest dialog is searched, so an earlier one still open is not seen.
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    public static void clickIn(Dialog dialog, String text) {
        tap(find(dialog.getWindow().getDecorView(), text), text);
    }

    public static boolean shows(Activity activity, String text) {
        return activity != null && find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view), or null. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Null when there is no toast or when its view is not a TextView.
        return toast == null || !(toast.getView() instanceof TextView) ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** A shown text that starts so. */
    public static boolean showsStart(Activity activity, String start) {
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(start)) return true;
        }
        return false;
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        tap(find(root, text), text);
    }

    /**
     * Taps the view, or the nearest of its parents that takes taps (a list row: the list's item
     * click); a scroll view on the way takes the tap itself, as it does on a device.
     */
    private static void tap(View v, String text) {
        if (v == null) throw new AssertionError("not shown: " + text);
        // Climbs to the nearest view with a click listener; if none has one, the root itself is
        // clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v instanceof android.widget.HorizontalScrollView || v instanceof android.widget.ScrollView) {
                // Failing here keeps a tap that a device would give the scroll view from reaching
                // a parent's listener.
                throw new AssertionError("a scroll view takes the tap on: " + text);
            }
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                // A list row has no listener of its own, so the list's item click gets the row's
                // position and id.
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The shown TextView with this text. */
    public static TextView find(View root, String text) {
        for (View v : all(root)) {
            // The whole text must match, and the first shown match in breadth-first order wins.
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        return null;
    }

    public static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        // An index loop is used because the list grows while it is walked; a for-each would throw
        // on the added children.
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int c = 0; c < g.getChildCount(); c++) out.add(g.getChildAt(c));
            }
        }
        return out;
    }

    // --- the backend, asked as the logged-in member

    /** The member's cart line of the SKU, or null. */
    public static JSONObject cartLine(String goodsId) throws Exception {
        JSONObject stores = api("member/cart/list/v2").getJSONObject("datas");
        for (Object store : stores.getJSONArray("cartStoreVoList")) {
            for (Object line : ((JSONObject) store).getJSONArray("cartItemVoList")) {
                // Matched on the string form of goodsId.
                if (goodsId.equals(((JSONObject) line).getString("goodsId"))) return (JSONObject) line;
            }
        }
        return null;
    }
}
