/*
 * Checks the store home screen under Robolectric, with a fresh AppRunner for each test that is
 * closed after it. Each test reaches a goods detail through GoodsJobTest's search helpers, then
 * taps the store row there through openStore. The member test follows and then unfollows the
 * store. Each time it waits for the follower count to change on screen, then asks the server
 * through CartScreen.api, with the member's token, whether the store is a favourite. The guest
 * test only checks that a follow tap leads to the login screen.
 */
package com.obtaren.store;

import static com.obtaren.shoppingcart.CartScreen.api;
import static com.obtaren.goods.GoodsJobTest.click;
import static com.obtaren.goods.GoodsJobTest.openGoods;
import static com.obtaren.goods.GoodsJobTest.openSearch;
import static com.obtaren.goods.GoodsJobTest.openSearchAsMember;
import static com.obtaren.goods.GoodsJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.store.index.StoreIndexActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The store home, opened from the store row of a goods detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreJobTest {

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
    public void theStoreHomeShowsItsInfoAndVouchersAndFollowsAndUnfollows() throws Exception {
        Activity store = openStore(openGoods(runner, openSearchAsMember(runner), "rice", "Shwe Bo Paw San Rice"), "Obtaren Self-run Store");
        assertTrue(shows(store, "On orders over 50,000 Ks"));
        // Store 1 starts at 5210 followers, so following should show 5211 and unfollowing should
        // bring it back to 5210.
        assertTrue(shows(store, store.getString(R.string.store_followers, 5210)));

        click(store, store.getString(R.string.store_follow));
        // The new count shows up only after the runner steps, so the test waits for it on the
        // front screen and then repeats the check on the store screen.
        runner.runUntil(a -> shows(a, a.getString(R.string.store_followers, 5211)), Duration.ofSeconds(5));
        assertTrue(shows(store, store.getString(R.string.store_followers, 5211)));
        // The server's view: isFavorite in store 1's index reply is 1 after following and 0 after
        // unfollowing.
        assertEquals(1, api("store/v2/index", "storeId", "1").getJSONObject("datas").getIntValue("isFavorite"));

        click(store, store.getString(R.string.store_follow));
        runner.runUntil(a -> shows(a, a.getString(R.string.store_followers, 5210)), Duration.ofSeconds(5));
        assertTrue(shows(store, store.getString(R.string.store_followers, 5210)));
        assertEquals(0, api("store/v2/index", "storeId", "1").getJSONObject("datas").getIntValue("isFavorite"));
    }

    @Test
    public void aGuestIsAskedToLogInToFollow() {
        // No member is logged in here, unlike the test above, so the follow tap leaves the store
        // screen.
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        Activity store = openStore(openGoods(runner, openSearch(runner, main), "charger", "20W USB-C Fast Charger"), "Yangon Mobile Hub");
        click(store, store.getString(R.string.store_follow));
        // Any screen other than the store ends the wait; its class is compared by simple name
        // only.
        Activity login = runner.runUntil(a -> a != store, Duration.ofSeconds(5));
        assertEquals("GuideLoginActivity", login.getClass().getSimpleName());
    }

    /** Taps the store row of the goods detail; the store home loads. */
    private Activity openStore(Activity detail, String name) {
        click(detail, name);
        // The count formatted with 0 is excluded, so a store screen still showing zero followers
        // does not end the wait.
        Activity store = runner.runUntil(a -> a instanceof StoreIndexActivity
                && shows(a, a.getString(R.string.store_follow)) && !shows(a, a.getString(R.string.store_followers, 0)), Duration.ofSeconds(10));
        assertTrue(store instanceof StoreIndexActivity);
        assertTrue(shows(store, name));
        return store;
    }
}
