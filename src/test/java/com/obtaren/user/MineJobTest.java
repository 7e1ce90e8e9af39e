/*
 * Logs a member in, opens the mine tab, and checks the header, wallet balance, order badges,
 * distributor badge and guessed-goods list against the backend's data. Values arrive after the tab
 * opens, so the test waits on the wallet text and the guessed count before asserting.
 */
package com.obtaren.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab shows the member, the wallet, the order counts and the guessed goods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineJobTest {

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
    public void theMineTabShowsMemberWalletAndOrderCounts() {
        runner.openToMainScreen(MainActivity.class);
        Activity main = runner.logIn("09778899001", "thandar99");
        Screens.openMine(runner, main, "Thandar");
        // The wallet balance is waited for separately, since openMine only waits for the nickname.
        runner.runUntil(a -> "56,000".equals(Screens.text(a, R.id.walletBalanceText)), java.time.Duration.ofSeconds(30));

        assertEquals("Thandar", Screens.text(main, R.id.nicknameText));
        assertEquals("09778899001", Screens.text(main, R.id.phoneText));
        assertEquals("56,000", Screens.text(main, R.id.walletBalanceText));
        // Thandar's orders: one received and not yet reviewed, none unpaid or waiting to ship.
        assertEquals("1", Screens.text(main, R.id.commentCount));
        // A count with orders keeps its badge visible, while counts of zero are hidden as GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.commentCount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.toPayCount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.processingCount).getVisibility());
        // A distributor sees the distribution badge.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vipIcon).getVisibility());
        // The guessed goods load once: the stand-in's 14 for Thandar.
        runner.runUntil(a -> guessed(a) >= 14, java.time.Duration.ofSeconds(30));
        // One more step after the count reaches 14 gives a repeated load the chance to add rows,
        // so the exact check would catch a double load.
        runner.step();
        assertEquals(14, guessed(main));
    }

    private static int guessed(Activity main) {
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.menuList);
        // Unlike the other list helpers, this one has no null checks. It is only called once the
        // mine tab is open with its list bound.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
