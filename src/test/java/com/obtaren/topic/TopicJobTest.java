/*
 * Drives the home tab, topic pages and topic links under Robolectric, with an AppRunner created
 * before each test and closed after it. Waits work by stepping the runner until a probe holds:
 * waitFor polls for up to fifteen seconds, and shownTopic and homeList fetch a pager page's
 * RecyclerView. rowTypes turns that list's adapter data into the module type names the assertions
 * compare. A row is reached by scrolling to its adapter position and stepping once before reading
 * the view holder. Every screen opened by a tap or a TopicRouter route is finished, and the test
 * waits for the main screen to come back before the next step. Three scenarios carry no @Test and
 * are called from other classes, as TopicCacheJobTest does for one.
 */
package com.obtaren.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obtaren.goods.GoodsJobTest.shows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.act.FlashSalesActivity;
import com.obtaren.api.bean.ApiDataCacheBean;
import com.obtaren.api.cache.ApiCache;
import com.obtaren.category.store.StoreCategoryActivity;
import com.obtaren.common.bean.GoodsVo;
import com.obtaren.common.bean.GuessGoodsGridItem;
import com.obtaren.common.bean.TopicItem;
import com.obtaren.common.bean.TopicItemData;
import com.obtaren.goods.GoodsJobTest;
import com.obtaren.recharge.ui.steam.SteamRechargeActivity;
import com.obtaren.search.index.SearchActivity;
import com.obtaren.search.result.SearchResultActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.store.index.StoreIndexActivity;
import com.obtaren.topic.adapter.TopicListAdapter;
import com.obtaren.topic.bean.ApiFlashGoodsBean;
import com.obtaren.topic.provider.adapter.FlashGoodsAdapter;
import com.obtaren.webview.WebViewActivity;

import app.home.topic.ViewIds;
import app.topic.TopicRouter;
import event.EventMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab, topic pages, topic links, and the home module cache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TopicJobTest {

    /**
     * Set in open and closed in close, so no app state held by the runner crosses from one test to
     * the next.
     */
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
    public void homeTabShowsTheTopicTabsAndEveryRowTypeAndSwitchesTopics() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);

        // The stand-in's topic tabs, home first.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.viewpagerTab)).getChildAt(0);
        // Only the TextView children of the strip are collected; any other child view is skipped.
        assertEquals(Arrays.asList("Home", "Kitchen Week", "Phone Deals"), texts(strip));

        // The home modules as rows, the flash sale filled in, the user guide bar below.
        RecyclerView home = shownTopic(main, "home11");
        // containsAll checks only that these types appear, not their order or count; describe
        // lists every row in the failure message.
        assertTrue(describe(home), rowTypes(home).containsAll(Arrays.asList("ad", "home10", "home11", "home2", "home1", "goods")));
        assertTrue(everyRowDrawn(home));
        // find matches exact text and skips any view that is not VISIBLE, along with its whole
        // subtree.
        assertTrue(find(main.getWindow().getDecorView(), "Flash sale") != null);

        // Switching topic tabs loads that topic.
        tap(strip.getChildAt(1));
        // shownTopic reads the pager's current item, so this wait ends only once the tapped tab's
        // page holds a home5 row.
        RecyclerView kitchen = shownTopic(main, "home5");
        // rowTypes folds consecutive goods rows into one, so "goods" stands for the whole goods
        // block.
        assertEquals(Arrays.asList("home1", "home1", "goods", "home3", "home4", "home5", "text"), rowTypes(kitchen));
        assertTrue(everyRowDrawn(kitchen));
        tap(strip.getChildAt(2));
        RecyclerView phones = shownTopic(main, "home9");
        assertEquals(Arrays.asList("ad", "home1", "goods", "home6", "home7", "home8", "home9"), rowTypes(phones));
        assertTrue(everyRowDrawn(phones));

        // The search bar and the scan button (the camera allowed) open their screens.
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(main.findViewById(R.id.llSearch));
        Activity search = runner.runUntil(a -> a instanceof SearchActivity, Duration.ofSeconds(10));
        assertTrue(search instanceof SearchActivity);
        // The search screen is finished and the main screen waited for first, so the scan wait
        // below, which accepts any screen but main, cannot stop on the closing search screen.
        search.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));
        tap(main.findViewById(R.id.ivScan));
        Activity scan = runner.runUntil(a -> a != main, Duration.ofSeconds(10));
        assertEquals("ScanActivity", scan.getClass().getSimpleName());
    }

    /** Run by its own test class, in a JVM of its own (the app's static state of one start leaks into the next). */
    void tappingABannerAGoodsCellAndACategoryCellOpensTheirScreens() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        RecyclerView home = shownTopic(main, "home11");

        // The first banner is topic 101: its own page, titled and filled from query/special.
        View banner = row(home, "ad");
        // The banner's first ImageView in depth-first order is the one tapped.
        tap(firstOf(banner, ImageView.class));
        Activity topic = runner.runUntil(a -> a instanceof TopicActivity && find(a.getWindow().getDecorView(), "Cookware and cleaning at weekly prices") != null, Duration.ofSeconds(15));
        assertTrue(topic instanceof TopicActivity);
        RecyclerView page = firstOf(topic.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(Arrays.asList("home1", "home1", "goods", "home3", "home4", "home5", "text"), rowTypes(page));
        topic.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));

        // A goods cell opens the goods detail of that goods.
        int goodsAt = position(home, "goods");
        // The commonId is read from the adapter data at that position, then compared with the
        // extra the goods detail was started with.
        String commonId = String.valueOf(((GuessGoodsGridItem) adapter(home).getData().get(goodsAt)).getCommonId());
        tap(holder(home, goodsAt).findViewById(R.id.m_home_goods_container));
        Activity goods = runner.runUntil(a -> a.getClass().getSimpleName().equals("GoodsDetailActivity"), Duration.ofSeconds(10));
        assertEquals("GoodsDetailActivity", goods.getClass().getSimpleName());
        assertEquals(commonId, goods.getIntent().getStringExtra("commonId"));
        goods.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));

        // The flash sale row's "More": the day's sessions, the goods of the running one; a goods opens its detail.
        tap(row(home, "home11").findViewById(ViewIds.tvMore));
        // The wait also needs a bound holder at position 1, because the second flash goods is
        // tapped next.
        Activity flash = runner.runUntil(a -> a instanceof FlashSalesActivity && shows(a, "21:00")
                && ((RecyclerView) a.findViewById(R.id.recyclerGoods)).findViewHolderForAdapterPosition(1) != null, Duration.ofSeconds(15));
        assertTrue(flash instanceof FlashSalesActivity);
        RecyclerView flashGoods = flash.findViewById(R.id.recyclerGoods);
        // Reads the second goods from the adapter rather than from the view, so the test can check
        // the intent extra against it.
        String second = flashGoods(flashGoods).get(1).getCommonId();
        tap(flashGoods.findViewHolderForAdapterPosition(1).itemView);
        goods = runner.runUntil(a -> a.getClass().getSimpleName().equals("GoodsDetailActivity"), Duration.ofSeconds(10));
        assertEquals(second, goods.getIntent().getStringExtra("commonId"));
        goods.finish();
        runner.runUntil(a -> a == flash, Duration.ofSeconds(5));

        // Another session shows its own goods: the 18:00 one a first page of ten, its eleventh loaded at the list's end.
        GoodsJobTest.click(flash, "18:00");
        // Waits until at least ten goods are listed and the first is 5008, which shows the 18:00
        // session's goods have replaced the earlier session's.
        runner.runUntil(a -> flashGoods(flashGoods).size() >= 10 && "5008".equals(flashGoods(flashGoods).get(0).getCommonId()), Duration.ofSeconds(10));
        assertEquals("5008", flashGoods(flashGoods).get(0).getCommonId());
        // Position 9 is the tenth and last goods of the first page; scrolling to it should load
        // the eleventh.
        flashGoods.scrollToPosition(9);
        runner.runUntil(a -> flashGoods(flashGoods).size() == 11, Duration.ofSeconds(10));
        assertEquals(11, flashGoods(flashGoods).size());
        flash.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));

        // The wholesale banner: store 3's category screen, its labels and goods.
        tap(row(home, "home7").findViewById(ViewIds.ivImage));
        Activity wholesale = runner.runUntil(a -> a instanceof StoreCategoryActivity && shows(a, "20W USB-C Fast Charger"), Duration.ofSeconds(15));
        assertTrue(wholesale instanceof StoreCategoryActivity);
        wholesale.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));

        // The game top-up banner opens the game recharge screen.
        int gameAt = 0;
        while (!links(adapter(home).getData().get(gameAt), "gameRecharge")) gameAt++;
        tap(holder(home, gameAt).findViewById(ViewIds.ivImage));
        Activity game = runner.runUntil(a -> a instanceof SteamRechargeActivity, Duration.ofSeconds(10));
        assertTrue(game instanceof SteamRechargeActivity);
        game.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));

        // The "Drinks" shortcut is category 102: the search results of that category.
        tap(row(home, "home10").findViewById(ViewIds.ivImage2));
        Activity results = runner.runUntil(a -> a instanceof SearchResultActivity, Duration.ofSeconds(10));
        assertTrue(results instanceof SearchResultActivity);
        // holds compares the text form of every value in the bundle, so it passes whichever key
        // carries 102.
        assertTrue(holds(results.getIntent().getBundleExtra("bundle"), "102"));
    }

    /** Run by its own test class, in a JVM of its own (the app's static state of one start leaks into the next). */
    void eachLinkTypeOpensTheScreenTopicRouterNames() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        // Each assertOpens routes the item, waits for a screen of that class, finishes it and
        // waits for the main screen again.
        assertOpens(main, item("storeSpecial", "201"), TopicActivity.class);
        assertOpens(main, item("keyword", "rice"), SearchResultActivity.class);
        assertOpens(main, item("condition", "new"), SearchResultActivity.class);
        // An empty data string is enough for storeList, while the store type with an empty string
        // is expected to open nothing further down.
        assertOpens(main, item("storeList", ""), SearchResultActivity.class);
        assertOpens(main, item("store", "3"), StoreIndexActivity.class);
        assertOpens(main, item("jumpURL", "http://example.test/page"), WebViewActivity.class);
        // A tab link from a topic comes back to the one main screen, on that tab, closing the topic.
        assertTrue(TopicRouter.Companion.route(item("storeSpecial", "201")));
        Activity topic = runner.runUntil(a -> a instanceof TopicActivity, Duration.ofSeconds(10));
        assertTrue(TopicRouter.Companion.route(item("category", "")));
        // The wait needs both the main screen in front and the topic destroyed, so returning to
        // main with the topic still alive does not count.
        assertEquals(main, runner.runUntil(a -> a == main && topic.isDestroyed(), Duration.ofSeconds(10)));
        assertTrue(topic.isDestroyed());
        // The main screen's category view is expected to be disabled after the tab link.
        assertEquals(false, main.findViewById(R.id.llCategory).isEnabled());
        // A topic the server refuses shows its reason; a tap on it loads again.
        assertTrue(TopicRouter.Companion.route(item("special", "999")));
        Activity ended = runner.runUntil(a -> a instanceof TopicActivity && find(a.getWindow().getDecorView(), "This topic has ended") != null, Duration.ofSeconds(15));
        View reason = find(ended.getWindow().getDecorView(), "This topic has ended");
        ((View) reason.getParent()).performClick();
        assertEquals(null, find(ended.getWindow().getDecorView(), "This topic has ended"));
        runner.runUntil(a -> reason.isShown(), Duration.ofSeconds(15));
        assertTrue(reason.isShown());
        ended.finish();
        // Items without the data they need, and types it does not know, open nothing.
        assertEquals(false, TopicRouter.Companion.route(item("special", null)));
        assertEquals(false, TopicRouter.Companion.route(item("store", "")));
        assertEquals(false, TopicRouter.Companion.route(item("unknownType", "1")));
        // The condition is never true, so the runner runs the full second; any screen these routes
        // started late would be in front by then.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertTrue(runner.front() instanceof MainActivity);
    }

    /** Run by its own test class, in a JVM of its own (the app's static state of one start leaks into the next). */
    void aCachedHomeVersionIsNotFetchedAgainAndAnEmptyTopicShowsTheEmptyState() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        // Waiting for the flash-sale row makes sure the home has loaded, and so has been cached,
        // before the cache is read.
        shownTopic(main, "home11");

        // The cache holds the home of the current version; make its copy recognisably shorter.
        ApiDataCacheBean<?> cached = ApiCache.get("HOME_TOPIC_JSON", ApiDataCacheBean.class);
        assertNotNull(cached);
        // Parsing the cache's text form gives a separate JSONObject, which can be edited without
        // touching cached.
        JSONObject bean = JSON.parseObject(String.valueOf(cached.getCache()));
        JSONArray items = bean.getJSONArray("itemList");
        // Only the first module is kept, so a home of N modules becomes one. This fails if
        // itemList is empty.
        bean.put("itemList", new JSONArray(items.subList(0, 1)));
        ApiDataCacheBean<JSONObject> shorter = new ApiDataCacheBean<>();
        // The version is copied unchanged, so the cache still looks current when the home reloads.
        shorter.setVersion(cached.getVersion());
        shorter.setCache(bean);
        ApiCache.put("HOME_TOPIC_JSON", shorter);

        // Reloading the home with the version unchanged shows the cached copy, not the server's.
        EventBus.getDefault().post(new EventMessage("EVENT_REFRESH_TOPIC_CATEGORY"));
        RecyclerView home = waitFor(() -> {
            RecyclerView r = homeList(main);
            // The one kept module is expected to be an ad, so the list shows only ["ad"] when it
            // comes from the shortened cache.
            return r != null && rowTypes(r).equals(Arrays.asList("ad")) ? r : null;
        });
        assertNotNull(home);

        // An older cached version is replaced by the server's full home.
        shorter.setVersion(cached.getVersion() - 1);
        ApiCache.put("HOME_TOPIC_JSON", shorter);
        EventBus.getDefault().post(new EventMessage("EVENT_REFRESH_TOPIC_CATEGORY"));
        home = waitFor(() -> {
            RecyclerView r = homeList(main);
            return r != null && rowTypes(r).size() > 1 ? r : null;
        });
        assertNotNull(home);
        // The server's home was written back into the cache: its itemList again holds as many
        // modules as the original copy.
        assertEquals(items.size(), ((List<?>) JSON.parseObject(String.valueOf(ApiCache.get("HOME_TOPIC_JSON", ApiDataCacheBean.class).getCache())).getJSONArray("itemList")).size());

        // A topic with no modules shows the empty state instead of rows.
        TopicRouter.Companion.route(item("special", "104"));
        Activity topic = runner.runUntil(a -> a instanceof TopicActivity && find(a.getWindow().getDecorView(), "Nothing here yet") != null, Duration.ofSeconds(15));
        assertTrue(topic instanceof TopicActivity);
        // Stepping one more second makes sure no late load replaces the empty state before it is
        // checked again.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertNotNull(find(topic.getWindow().getDecorView(), "Nothing here yet"));
    }

    // ---- helpers ----

    private static boolean holds(android.os.Bundle bundle, String value) {
        // Values are compared by their String.valueOf text, so a number 102 and a string "102"
        // both match.
        for (String key : bundle.keySet()) {
            if (value.equals(String.valueOf(bundle.get(key)))) return true;
        }
        return false;
    }

    private interface Probe<T> {
        T get();
    }

    /**
     * Polls in real time, stepping the runner once before each probe; a null result means "not
     * yet". Returns null after fifteen seconds, so each caller must deal with null.
     */
    private <T> T waitFor(Probe<T> probe) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            runner.step();
            T value = probe.get();
            if (value != null) return value;
        }
        return null;
    }

    private void assertOpens(MainActivity main, TopicItemData data, Class<? extends Activity> screen) {
        // route must accept the item before any screen is waited for.
        assertTrue(TopicRouter.Companion.route(data));
        Activity opened = runner.runUntil(a -> a != main && screen.isInstance(a), Duration.ofSeconds(10));
        // The message names the link type and the screen that was in front, to show which route
        // went wrong.
        assertTrue(data.getType() + " opened " + opened, opened != main && screen.isInstance(opened));
        opened.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));
    }

    private static TopicItemData item(String type, String data) {
        // The data may be null or empty, which the invalid-link checks rely on.
        TopicItemData item = new TopicItemData();
        item.setType(type);
        item.setData(data);
        return item;
    }

    private void tap(View view) {
        // A missing view fails here with a clear message, before performClick could throw.
        assertNotNull(view);
        view.performClick();
        // One step lets the click's effects run before the caller checks them.
        runner.step();
    }

    /** The list of the topic page shown in the home tab, once it holds a row of the given type. */
    private RecyclerView shownTopic(MainActivity main, String type) {
        return waitFor(() -> {
            ViewPager pager = main.findViewById(R.id.viewPager);
            if (pager == null || pager.getAdapter() == null) return null;
            // The page is taken from the adapter for the pager's current item, so after a tab tap
            // it follows the newly selected tab.
            TopicFragment page = (TopicFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            View view = page.getView();
            RecyclerView list = view == null ? null : view.findViewById(ViewIds.recyclerView);
            // The list counts only when its adapter is a TopicListAdapter and it already holds a
            // row of the wanted type.
            return list != null && list.getAdapter() instanceof TopicListAdapter && rowTypes(list).contains(type) ? list : null;
        });
    }

    private static RecyclerView homeList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        if (pager == null || pager.getAdapter() == null) return null;
        // Always page 0, the home tab, whatever tab is current; unlike shownTopic, no row type is
        // needed.
        TopicFragment page = (TopicFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        View view = page.getView();
        RecyclerView list = view == null ? null : view.findViewById(ViewIds.recyclerView);
        return list != null && list.getAdapter() instanceof TopicListAdapter ? list : null;
    }

    /** Whether the row is a module whose first item links to the given type. */
    private static boolean links(MultiItemEntity row, String type) {
        // Only TopicItem rows have linked items; flash-sale and goods rows never match.
        List<TopicItemData> items = row instanceof TopicItem ? ((TopicItem) row).getItemDataList() : null;
        return items != null && !items.isEmpty() && type.equals(items.get(0).getType());
    }

    /** The goods the flash sale screen lists. */
    private static List<GoodsVo> flashGoods(RecyclerView list) {
        return ((FlashGoodsAdapter) list.getAdapter()).getData();
    }

    private static TopicListAdapter adapter(RecyclerView list) {
        return (TopicListAdapter) list.getAdapter();
    }

    /** The module type of each row; a "goods" module's goods count once. */
    private static List<String> rowTypes(RecyclerView list) {
        List<String> types = new ArrayList<>();
        for (MultiItemEntity e : adapter(list).getData()) {
            // TopicItem rows map to their topic type, flash-sale beans to home11, and goods cells
            // to goods. Any other row maps to its class's simple name.
            String type = e instanceof TopicItem ? ((TopicItem) e).getTopicType()
                    : e instanceof ApiFlashGoodsBean ? "home11"
                    : e instanceof GuessGoodsGridItem ? "goods" : e.getClass().getSimpleName();
            // A goods entry is skipped when the previous entry is also goods, so [ad, goods,
            // goods, goods, home3] becomes [ad, goods, home3].
            if (!(type.equals("goods") && !types.isEmpty() && types.get(types.size() - 1).equals("goods"))) types.add(type);
        }
        return types;
    }

    private static String describe(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        for (MultiItemEntity e : adapter(list).getData()) {
            // TopicItem rows are also written out as JSON, so a failure shows each module's
            // content.
            b.append(e instanceof TopicItem ? ((TopicItem) e).getTopicType() + ":" + JSON.toJSONString(e) : e.getClass().getSimpleName()).append('\n');
        }
        return b.toString();
    }

    private static int position(RecyclerView list, String type) {
        List<MultiItemEntity> data = adapter(list).getData();
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity e = data.get(i);
            // Returns the first match only: goods matches any goods cell, home11 the flash-sale
            // bean, and every other type a TopicItem with that topic type.
            if ((type.equals("goods") && e instanceof GuessGoodsGridItem)
                    || (type.equals("home11") && e instanceof ApiFlashGoodsBean)
                    || (e instanceof TopicItem && type.equals(((TopicItem) e).getTopicType()))) return i;
        }
        // A missing type fails the test here instead of returning -1.
        throw new AssertionError("no row " + type);
    }

    private View holder(RecyclerView list, int position) {
        // The row must be scrolled into view and laid out by one step before its holder exists.
        list.scrollToPosition(position);
        runner.step();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private View row(RecyclerView list, String type) {
        return holder(list, position(list, type));
    }

    /** Scrolls through the list; each row is laid out with a size by its provider. */
    private boolean everyRowDrawn(RecyclerView list) {
        int count = adapter(list).getData().size();
        for (int i = 0; i < count; i++) {
            View row = holder(list, i);
            // A row must have a positive height, except text modules, which may be laid out with
            // none.
            if (row.getHeight() <= 0 && !(adapter(list).getData().get(i) instanceof TopicItem
                    && "text".equals(((TopicItem) adapter(list).getData().get(i)).getTopicType()))) {
                // Returns at the first undrawn row without scrolling back to the top.
                return false;
            }
        }
        // Scrolling back to the top leaves the list where later taps expect it.
        list.scrollToPosition(0);
        runner.step();
        return true;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    public static View find(View view, String text) {
        // Anything not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from the
        // search.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact, unlike CartScreen.textView, which accepts any text containing the
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T extends View> T firstOf(View view, Class<T> type) {
        // The view itself is checked before its children, so the result is the first match in
        // depth-first pre-order.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
