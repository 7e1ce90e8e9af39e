/*
 * Drives the distribution screens through the logins of three test members, each test with a fresh
 * AppRunner. tapBadge logs in, opens the mine tab and taps the distribution badge;
 * openDistribution then waits until the summary's pager has its first page. One test checks the
 * summary amounts, copying the invite code, the member and team lists, the month filter and one
 * member's records; the others check that a non-distributor is sent to the rebate introduction
 * page and that a member with no team sees the empty text. page, rows and text return null or 0
 * while nothing is shown, so they can be polled.
 */
package com.obtaren.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.webview.WebViewActivity;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The distribution summary, the member and team lists, the month filter and a member's details; the rebate introduction for a member who is not a distributor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DistributionJobTest {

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
    public void theSummaryListsMonthFilterAndMemberDetailsShow() {
        Activity screen = openDistribution("09778899001", "thandar99");

        // Thandar's rebates: 300 today (pending), 420 and 850 credited.
        assertEquals(screen.getString(R.string.today_income_label) + "300", text(screen, R.id.today_income));
        // The total is 420 + 850 = 1,270, the credited rebates; today's pending 300 is left out.
        assertEquals(screen.getString(R.string.total_income_label) + "1,270", text(screen, R.id.total_income));
        assertEquals("THANDAR99", text(screen, R.id.invite_code));
        screen.findViewById(R.id.copy_invite_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same upper-case code on the clipboard as the one shown.
        assertEquals("THANDAR99", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The member tab lists the invitee; the team tab the rebate records with their total.
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(1, rows(page(pager, 0)));
        pager.setCurrentItem(1);
        runner.runUntil(a -> rows(page(pager, 1)) == 3, Duration.ofSeconds(30));
        assertEquals(3, rows(page(pager, 1)));
        // The team tab's total counts all three records: 300 + 420 + 850 = 1,570.
        assertTrue(text(page(pager, 1), R.id.right_text).endsWith("1,570"));

        // The month picker (this month, as it opens) keeps this month's rebates.
        LocalDate today = LocalDate.now();
        int thisMonth = 0;
        // Counts how many of the rebates from 0, 12 and 35 days ago fall in the current month: on
        // the 15th, 0 and 12 days back do, giving 2; on the 5th only today's does, giving 1.
        for (int daysAgo : new int[]{0, 12, 35}) {
            if (today.minusDays(daysAgo).withDayOfMonth(1).equals(today.withDayOfMonth(1))) thisMonth++;
        }
        // Copied into a final local so the lambda below can use it.
        int expected = thisMonth;
        page(pager, 1).findViewById(R.id.header_layout).performClick();
        // Confirming without changing the picker keeps the current month.
        AppRunner.latestDialog().findViewById(R.id.date_confirm).performClick();
        runner.runUntil(a -> rows(page(pager, 1)) == expected, Duration.ofSeconds(30));
        assertEquals(expected, rows(page(pager, 1)));
        // The header shows the year and the two-digit month joined by a hyphen.
        assertEquals(String.format("%d-%02d", today.getYear(), today.getMonthValue()), text(page(pager, 1), R.id.left_text));

        // Tapping the member opens that member's rebate records.
        pager.setCurrentItem(0);
        RecyclerView members = page(pager, 0).findViewById(R.id.recycler_view);
        runner.runUntil(a -> members.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(30));
        // Tapping the first member row's container opens that member's records.
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llContainer).performClick();
        Activity details = runner.runUntil(a -> a instanceof DistributionListActivity && rows(a.getWindow().getDecorView()) == 3,
                Duration.ofSeconds(30));
        assertEquals(3, rows(details.getWindow().getDecorView()));
    }

    @Test
    public void aMemberWhoIsNotADistributorIsShownTheRebateIntroduction() {
        tapBadge("09451234567", "aung1234");
        Activity page = runner.runUntil(a -> a instanceof WebViewActivity, Duration.ofSeconds(30));
        assertTrue(page instanceof WebViewActivity);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("rebate/introduction"));
    }

    @Test
    public void aMemberWithNoTeamSeesTheEmptyState() {
        Activity screen = openDistribution("09250001111", "kyaw2024");
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // With no team the member tab has no rows, and the team tab shows the empty text instead.
        assertEquals(0, rows(page(pager, 0)));
        pager.setCurrentItem(1);
        runner.runUntil(a -> text(page(pager, 1), R.id.tv_empty) != null, Duration.ofSeconds(30));
        assertEquals(screen.getString(R.string.string_distribution_no_team), text(page(pager, 1), R.id.tv_empty));
        assertEquals(View.VISIBLE, page(pager, 1).findViewById(R.id.tv_empty).getVisibility());
    }

    /** Logs in, opens the mine tab and taps its distribution badge, shown once the mine data has come in. */
    private void tapBadge(String phone, String password) {
        runner.openToMainScreen(MainActivity.class);
        Activity main = runner.logIn(phone, password);
        main.findViewById(R.id.rlMine).performClick();
        // A condition that never holds lets the app run three seconds for the mine data; only then
        // is the badge visible.
        runner.runUntil(a -> false, Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vipIcon).getVisibility());
        main.findViewById(R.id.vipIcon).performClick();
    }

    /** Taps the member's distribution badge and waits for the summary. */
    private Activity openDistribution(String phone, String password) {
        tapBadge(phone, password);
        return runner.runUntil(a -> a instanceof DistributionActivity && a.findViewById(R.id.view_pager) != null
                && page(a.findViewById(R.id.view_pager), 0) != null, Duration.ofSeconds(30));
    }

    /** The list page at index of the pager, or null when not yet shown. */
    private static View page(ViewPager pager, int index) {
        // Before the adapter is set there is no page; otherwise the fragment for the index is
        // asked for its view, which is null while it has none.
        if (pager.getAdapter() == null) return null;
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static int rows(View root) {
        RecyclerView list = root == null ? null : root.findViewById(R.id.recycler_view);
        // Gives 0 when there is no root, list or adapter, so it can be polled before the page
        // exists.
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        View view = root == null ? null : root.findViewById(id);
        // Gives null when the view is missing or is not a TextView, so callers can poll for it.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
