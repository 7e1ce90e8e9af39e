/*
 * Drives the favourites screen through its views: it logs a member in, opens the list, and checks
 * the month grouping, the three filter tabs and deletion in edit mode. After each action it waits
 * with runUntil on a condition read from the list's adapter data, since loads finish later. The
 * last check queries UserService directly, so the deletion is shown to reach the backend and not
 * only the screen.
 */
package com.obtaren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.api.base.API;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.user.api.UserService;
import com.obtaren.user.bean.FavoriteGoods;
import com.obtaren.user.ui.favorite.MyFavoriteActivity;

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

/** The favourite goods list groups by month, filters, and deletes the selected goods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavoriteJobTest {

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
    public void theFavouriteListGroupsByMonthFiltersAndDeletesSelectedGoods() {
        runner.openToMainScreen(MainActivity.class);
        Activity main = runner.logIn("09451234567", "aung1234");
        Screens.openMine(runner, main, "Aung Aung");
        main.findViewById(R.id.favoriteLayout).performClick();
        // The condition needs the favourites activity with a visible list holding four goods.
        // shown returns an empty list until then, so this also waits out the load.
        Activity favourites = runner.runUntil(a -> a instanceof MyFavoriteActivity && shown(a).size() == 4, Duration.ofSeconds(30));
        RecyclerView list = favourites.findViewById(R.id.goodsList);

        // Newest first, with a month header where the age group changes.
        assertEquals(List.of("20W USB-C Fast Charger", "Royal Myanmar Tea Mix, 30 sachets", "Laundry Detergent Powder 3 kg",
                "10000 mAh Power Bank"), names(favourites));
        // The month headers are not in the adapter data, which holds only the four goods. They are
        // found instead by their exact text under the list.
        assertEquals(1, Screens.withText(list, favourites.getString(R.string.withinOneMonth)).size());
        assertEquals(1, Screens.withText(list, favourites.getString(R.string.withinThreeMonths)).size());
        assertEquals(1, Screens.withText(list, favourites.getString(R.string.moreThanThreeMonths)).size());

        // "Price dropped" keeps the detergent, saved at 12,500 and now 11,500; "On promotion" the goods of the
        // flash-sale sessions, all but the tea.
        Screens.withText(favourites.getWindow().getDecorView(), favourites.getString(R.string.favoriteFilterSecond)).get(0).performClick();
        // The filter tab is looked up by its label under the whole window, not the list. The wait
        // ends when one goods item remains.
        runner.runUntil(a -> shown(a).size() == 1, Duration.ofSeconds(30));
        assertEquals(List.of("Laundry Detergent Powder 3 kg"), names(favourites));
        // After the data changes, the row may not be laid out yet, and
        // findViewHolderForAdapterPosition returns null until it is.
        runner.runUntil(a -> list.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(30));
        TextView drop = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvJiangJia);
        assertEquals(View.VISIBLE, drop.getVisibility());
        // Only the leading digit is checked. The drop is 12,500 - 11,500 = 1,000, so the text
        // starts with 1 however the number is formatted.
        assertTrue(drop.getText().toString().startsWith("1"));
        Screens.withText(favourites.getWindow().getDecorView(), favourites.getString(R.string.favoriteFilterThird)).get(0).performClick();
        List<String> onPromotion = List.of("20W USB-C Fast Charger", "Laundry Detergent Powder 3 kg", "10000 mAh Power Bank");
        runner.runUntil(a -> names(a).equals(onPromotion), Duration.ofSeconds(30));
        assertEquals(onPromotion, names(favourites));
        Screens.withText(favourites.getWindow().getDecorView(), favourites.getString(R.string.favoriteFilterFirst)).get(0).performClick();
        // Back on the first tab with all four goods, positions 0 and 1 below are the charger and
        // the tea, newest first.
        runner.runUntil(a -> shown(a).size() == 4, Duration.ofSeconds(30));

        // Edit mode: tick the tea and the charger and delete them.
        favourites.findViewById(R.id.share_image).performClick();
        // Row 1's tick being visible shows the rows have been rebound for edit mode, so the ticks
        // can be clicked.
        runner.runUntil(a -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(30));
        for (int position : new int[]{0, 1}) {
            runner.runUntil(a -> list.findViewHolderForAdapterPosition(position) != null, Duration.ofSeconds(30));
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSelect).performClick();
        }
        // Both goods of the "within one month" group are ticked, so the group's own tick is on.
        assertTrue(shown(favourites).get(0).isSelectedMonth() && !shown(favourites).get(2).isSelected());
        // Tapping back with goods ticked brings up a dialog whose positive button removes them, as
        // the wait for two goods confirms.
        favourites.findViewById(R.id.backIcon).performClick();
        AppRunner.latestDialog().findViewById(R.id.confirm_layout_positive).performClick();
        runner.runUntil(a -> shown(a).size() == 2, Duration.ofSeconds(30));
        assertEquals(List.of("Laundry Detergent Powder 3 kg", "10000 mAh Power Bank"), names(favourites));
        List<String> held = new ArrayList<>();
        // Reads the favourites straight from UserService, blocking on the first emitted response,
        // so the check covers the backend and not just the adapter.
        for (FavoriteGoods g : API.getInstance(UserService.class).getFavGoodsList(1, 20, "1", null).blockingFirst().getResponse().getFavGoodsList()) {
            held.add(g.getGoodsCommon().getCommonId());
        }
        assertEquals(List.of("5006", "5008"), held);
    }

    @SuppressWarnings("unchecked")
    private static List<FavoriteGoods> shown(Activity a) {
        RecyclerView list = a.findViewById(R.id.goodsList);
        // A missing, adapter-less or hidden list reads as empty, so wait conditions see nothing
        // loaded yet instead of throwing.
        if (list == null || list.getAdapter() == null || list.getVisibility() != View.VISIBLE) return new ArrayList<>();
        return ((BaseQuickAdapter<FavoriteGoods, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        for (FavoriteGoods g : shown(a)) out.add(g.getGoodsCommon().getGoodsName());
        return out;
    }
}
