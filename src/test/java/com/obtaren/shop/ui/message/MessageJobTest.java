/*
 * Drives the logged-in message centre through AppRunner. Each step clicks a view, waits with
 * runUntil for a predicate on the front activity, then asserts what it waited for. The first test
 * follows the unread mark from the home tab into the centre, pages the logistics list, opens an
 * order from the trade list and sees the centre's mark cleared. The second opens one message class
 * directly and checks that its empty-list text stays. The rows helper feeds the waits by counting
 * the adapter's data, so a list still loading reads as -1 instead of throwing.
 */
package com.obtaren.shop.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.order.detail.OrderDetailActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The message centre's unread marks and the message lists, from the home tab's message icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageJobTest {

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
    public void theMessageCentreShowsTheUnreadMarksAndAListPagesAndIsReadAfterwards() {
        runner.openToMainScreen(MainActivity.class);
        // logIn's result is cast to MainActivity, so the screen in front after login must be the
        // main screen.
        MainActivity main = (MainActivity) runner.logIn("09778899001", "thandar99");

        // The home tab's message icon carries the unread mark (one unread trade message).
        Activity home = runner.runUntil(a -> a.findViewById(R.id.vhint).isShown(), Duration.ofSeconds(10));
        assertTrue(home.findViewById(R.id.vhint).isShown());
        main.findViewById(R.id.llMessage).performClick();
        // Waiting on the trade-message point as well as the activity type keeps the visibility
        // checks below from running before the centre shows its marks.
        Activity centre = runner.runUntil(a -> a instanceof MessageCenterActivity && a.findViewById(R.id.pointJiaoYiXiaoXi).isShown(), Duration.ofSeconds(10));
        assertTrue(centre instanceof MessageCenterActivity);
        assertTrue(centre.findViewById(R.id.pointJiaoYiXiaoXi).isShown());
        assertEquals(View.GONE, centre.findViewById(R.id.pointWuLiu).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.pointJiaoYi).getVisibility());
        assertEquals(centre.getString(R.string.messageList), ((TextView) centre.findViewById(R.id.title)).getText().toString());

        // The logistics list: ten a page, the eleventh once the list is scrolled to its end.
        centre.findViewById(R.id.llWuLiu).performClick();
        // rows gives -1 until the list and its adapter exist, so this wait also covers the list
        // screen still being built; 10 rows is one page.
        Activity logistics = runner.runUntil(a -> a instanceof MessageListActivity && rows(a) == 10, Duration.ofSeconds(10));
        assertEquals(10, rows(logistics));
        RecyclerView list = logistics.findViewById(R.id.rvQuestList);
        // Scrolling to the last adapter position reaches the list's end; the wait below expects
        // this to load one more row, taking the data from 10 to 11.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runner.runUntil(a -> rows(a) == 11, Duration.ofSeconds(10));
        assertEquals(11, rows(logistics));
        // Its title bar names the list; its back view closes it.
        assertEquals(logistics.getString(R.string.wuLiuXiaoXi), ((TextView) logistics.findViewById(R.id.title)).getText().toString());
        logistics.findViewById(R.id.back).performClick();
        // The predicate compares against the same centre instance, so this waits for the list to
        // close rather than for any centre to appear.
        runner.runUntil(a -> a == centre, Duration.ofSeconds(5));

        // The trade list; its message is now read, so the centre drops its mark; a row opens its order.
        centre.findViewById(R.id.llJiaoYiXiaoXi).performClick();
        Activity trade = runner.runUntil(a -> a instanceof MessageListActivity && rows(a) == 1, Duration.ofSeconds(10));
        assertEquals(1, rows(trade));
        RecyclerView tradeList = trade.findViewById(R.id.rvQuestList);
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row, so this needs
        // row 0 on screen once the data count reads 1.
        tradeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItem).performClick();
        Activity order = runner.runUntil(a -> a instanceof OrderDetailActivity, Duration.ofSeconds(10));
        assertEquals("60002", order.getIntent().getStringExtra("orderId"));
        order.finish();
        runner.runUntil(a -> a == trade, Duration.ofSeconds(5));
        trade.finish();
        // The wait needs the same centre back in front with its trade point hidden, because the
        // mark is dropped only after the trade list has been viewed.
        runner.runUntil(a -> a == centre && !a.findViewById(R.id.pointJiaoYiXiaoXi).isShown(), Duration.ofSeconds(10));
        assertEquals(View.GONE, centre.findViewById(R.id.pointJiaoYiXiaoXi).getVisibility());
    }

    @Test
    public void aMessageClassWithNoMessagesShowsTheEmptyList() {
        runner.openToMainScreen(MainActivity.class);
        runner.logIn("09778899001", "thandar99");
        // Opens the list screen straight from the front activity for message class 1002, skipping
        // the centre; the last argument is null.
        MessageListActivity.Launcher.start(runner.front(), "1002", null);
        Activity refunds = runner.runUntil(a -> a instanceof MessageListActivity
                && com.obtaren.topic.TopicJobTest.find(a.getWindow().getDecorView(), a.getString(R.string.empty_message_list)) != null, Duration.ofSeconds(10));
        assertTrue(refunds instanceof MessageListActivity);
        // A second of running with a predicate that never holds lets late work finish, so the next
        // check shows the empty text stays and does not just flash by.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertTrue(com.obtaren.topic.TopicJobTest.find(refunds.getWindow().getDecorView(), refunds.getString(R.string.empty_message_list)) != null);
    }

    /**
     * Counts entries in the adapter's data, not laid-out children, so rows off screen count too;
     * -1 marks an activity without this list or adapter, which no wait above accepts.
     */
    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rvQuestList);
        if (list == null || list.getAdapter() == null) return -1;
        int count = 0;
        // The cast expects a BaseQuickAdapter; any other adapter type would throw
        // ClassCastException inside the wait's predicate.
        for (Object ignored : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) count++;
        return count;
    }
}
