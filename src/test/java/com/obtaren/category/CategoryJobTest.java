/*
 * Drives the category tab and the label category screen opened from a home banner, each test with
 * a fresh AppRunner. The first test walks from a first-level menu to its children and a
 * sub-category's search results, and checks that tapping a goods asks for the detail screen with
 * its commonId. The second checks one page per label group, paging through third-level labels on
 * scroll and choosing a group from the drop-down list. The third edits the cached label file and
 * reopens the screen to prove an unchanged version is read from the file. The helpers find the
 * home banner by scrolling the home list, find a shown list by id and read the intent a tap
 * starts.
 */
package com.obtaren.category;

import static com.obtaren.goods.GoodsJobTest.all;
import static com.obtaren.goods.GoodsJobTest.click;
import static com.obtaren.goods.GoodsJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.common.bean.TopicItem;
import com.obtaren.common.bean.TopicItemData;

import com.obtaren.category.widget.CategoryDropList;
import com.obtaren.category.zegomart.ZegoMartCategoryActivity;
import com.obtaren.search.result.SearchResultActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The category tab and the ZegoMart label category screen, with its file cache and drop-down list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryJobTest {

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
    public void theCategoryTabListsMenusThenChildrenThenGoodsThatOpenTheirDetail() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        main.findViewById(R.id.llCategory).performClick();
        // This text belongs to the first menu's content; the check after switching menus expects
        // it to be gone.
        runner.runUntil(a -> shows(a, "Instant Noodles"), Duration.ofSeconds(10));
        // The first-level menus, and the first one's children (titles over their sub-categories).
        assertTrue(shows(main, "Food & Drinks") && shows(main, "Home & Kitchen") && shows(main, "Phones & Accessories"));
        assertTrue(shows(main, "Rice & Noodles") && shows(main, "Drinks") && shows(main, "Rice"));

        // Switching to the second menu replaces the children: its own appear and the first menu's
        // leave.
        click(main, "Home & Kitchen");
        runner.runUntil(a -> shows(a, "Cookware"), Duration.ofSeconds(10));
        assertTrue(shows(main, "Laundry"));
        assertFalse(shows(main, "Instant Noodles"));

        // A sub-category opens its goods.
        click(main, "Laundry");
        // The result screen lists only the chosen sub-category's goods, so a goods of another
        // sub-category must be absent.
        Activity goods = runner.runUntil(a -> a instanceof SearchResultActivity && shows(a, "Laundry Detergent Powder 3 kg"),
                Duration.ofSeconds(10));
        assertTrue(goods instanceof SearchResultActivity);
        assertFalse(shows(goods, "Non-stick Frying Pan"));

        assertOpensGoodsDetail(goods, "Laundry Detergent Powder 3 kg", "5006");
    }

    @Test
    public void zegoMartShowsAPagePerGroupPagesThroughItsLabelsAndPicksFromTheDropList() {
        Activity mart = openZegoMart();
        // One page per label group; the first shows its labels and the first label's goods.
        assertTrue(shows(mart, "Featured") && shows(mart, "Home care"));
        assertTrue(shows(mart, "Best sellers") && shows(mart, "New arrivals") && shows(mart, "Drinks"));
        assertTrue(shows(mart, "Shwe Bo Paw San Rice") && shows(mart, "Coca-Cola 330 ml, 24 cans"));

        // A label with third-level labels pages through them in turn as the list scrolls to its end.
        click(mart, "Drinks");
        runner.runUntil(a -> shows(a, "Royal Myanmar Tea Mix, 30 sachets"), Duration.ofSeconds(10));
        assertTrue(shows(mart, "Tea & Coffee") && shows(mart, "Soft drinks"));
        RecyclerView goodsList = visibleList(mart, R.id.labelGoodsList);
        // Scrolling the goods list to its last item makes the screen load the next third-level
        // label's goods.
        goodsList.scrollToPosition(goodsList.getAdapter().getItemCount() - 1);
        runner.runUntil(a -> shows(a, "Coca-Cola 330 ml, 24 cans"), Duration.ofSeconds(10));
        assertTrue(shows(mart, "Coca-Cola 330 ml, 24 cans"));

        // The drop-down list of the groups opens, picks the second group's page and closes.
        mart.findViewById(R.id.labelIcon).performClick();
        // A condition that never holds lets the app run for the whole second while the drop-down
        // list opens.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        CategoryDropList drop = mart.findViewById(R.id.labelDropList);
        assertTrue(drop.isShowing());
        // Choosing a group closes the list and shows that group's page with its labels and goods.
        click(drop, "Home care");
        runner.runUntil(a -> shows(a, "Kitchen & cleaning") && shows(a, "Laundry Detergent Powder 3 kg"), Duration.ofSeconds(10));
        assertFalse(drop.isShowing());
        assertTrue(shows(mart, "Laundry Detergent Powder 3 kg"));

        assertOpensGoodsDetail(mart, "Laundry Detergent Powder 3 kg", "5006");
    }

    @Test
    public void labelDataComesFromTheFileCacheWhileItsVersionIsUnchanged() throws Exception {
        Activity mart = openZegoMart();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "category_file_cache");
        // After one visit the cache directory holds exactly one file with this prefix, and it
        // contains the group names.
        File[] files = dir.listFiles((d, name) -> name.startsWith("zegomart"));
        assertNotNull(files);
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("Home care"));

        // The server answers an unchanged version without the labels; the screen reads them from the file.
        Files.write(files[0].toPath(), text.replace("Home care", "Home care (cached)").getBytes(StandardCharsets.UTF_8));
        mart.finish();
        // After the screen finishes, the main screen is awaited and the label screen opened again
        // from it.
        Activity again = openZegoMartFrom(runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5)));
        assertTrue(shows(again, "Home care (cached)"));
    }

    private Activity openZegoMart() {
        return openZegoMartFrom(runner.openToMainScreen(MainActivity.class));
    }

    /** The home page's ZegoMart banner (a home module whose one tile links to "zegomall"). */
    private Activity openZegoMartFrom(Activity main) {
        // The condition both acts and checks: each pass that still finds the banner taps it, and
        // it holds only on the label screen once its goods show.
        Activity mart = runner.runUntil(a -> {
            if (a instanceof ZegoMartCategoryActivity) return shows(a, "Shwe Bo Paw San Rice");
            View banner = zegoMartBanner(a);
            if (banner != null) banner.performClick();
            return false;
        }, Duration.ofSeconds(20));
        assertTrue(mart instanceof ZegoMartCategoryActivity);
        return mart;
    }

    /** The ZegoMart module's image, once the home list is scrolled to it; null until then. */
    private static View zegoMartBanner(Activity main) {
        for (View v : all(main.getWindow().getDecorView())) {
            // Only shown RecyclerViews with a BaseQuickAdapter are searched for the module.
            if (!(v instanceof RecyclerView) || !v.isShown() || !(((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter)) continue;
            RecyclerView list = (RecyclerView) v;
            java.util.List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                java.util.List<TopicItemData> tiles = data.get(i) instanceof TopicItem ? ((TopicItem) data.get(i)).getItemDataList() : null;
                // The module is the one whose first tile has type "zegomall".
                if (tiles != null && !tiles.isEmpty() && "zegomall".equals(tiles.get(0).getType())) {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    // An unbound row is scrolled into place and null returned; a later pass of the
                    // caller's condition then finds its holder.
                    if (holder == null) {
                        list.scrollToPosition(i);
                        return null;
                    }
                    return holder.itemView.findViewById(app.home.topic.ViewIds.ivImage);
                }
            }
        }
        return null;
    }

    /** A tap on the goods asks for the goods detail screen with its commonId. */
    private void assertOpensGoodsDetail(Activity screen, String goodsName, String commonId) {
        // Earlier started intents are cleared so the peek below sees the one this tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(screen, goodsName);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull(intent);
        assertEquals("com.obtaren.goods.ui.detail.GoodsDetailActivity", intent.getComponent().getClassName());
        assertEquals(commonId, intent.getStringExtra("commonId"));
    }

    private static RecyclerView visibleList(Activity activity, int id) {
        for (View v : all(activity.getWindow().getDecorView())) {
            // The first shown view with the id is cast to RecyclerView; none shown raises an
            // AssertionError.
            if (v.getId() == id && v.isShown()) return (RecyclerView) v;
        }
        throw new AssertionError("no list shown");
    }
}
