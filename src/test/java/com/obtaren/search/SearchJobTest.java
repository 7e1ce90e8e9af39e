/*
 * Drives the search page and search results under Robolectric: each test opens the main screen,
 * taps the home search bar and then types, clicks and waits through AppRunner. Search history is
 * read straight from SearchHistory.INSTANCE, which open empties, together with removing the guide
 * preference key, so every test begins with no history and the first-run guide showing. Helpers
 * find views by their text and walk the results RecyclerView for goods names, so the checks see
 * only what is laid out and shown.
 */
package com.obtaren.search;

import static com.obtaren.goods.GoodsJobTest.all;
import static com.obtaren.goods.GoodsJobTest.click;
import static com.obtaren.goods.GoodsJobTest.find;
import static com.obtaren.goods.GoodsJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.search.filter.SearchGoodsAttrListActivity;
import com.obtaren.search.filter.SearchGoodsFilterActivity;
import com.obtaren.search.filter.category.SearchGoodsCategoryActivity;
import com.obtaren.search.index.SearchActivity;
import com.obtaren.search.result.SearchResultActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import app.util.PrefsHelper;
import history.SearchHistory;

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

/** The search page from the home search bar, the search results with sort and filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobTest {

    /**
     * Goods names as the backend returns them; NOODLES is the full title shown on a result row.
     */
    private static final String RICE = "Shwe Bo Paw San Rice";
    private static final String NOODLES = "Mama Instant Noodles Pork Flavour, 30 packs";

    /**
     * Made anew before every test and closed after it.
     */
    private AppRunner runner;

    @Before
    public void open() {
        runner = new AppRunner();
        // The preferences outlive a test in this process: the search page starts as on a fresh install.
        SearchHistory.INSTANCE.clear();
        // Without the key the guide shows again, as the first test expects.
        PrefsHelper.removeKey("search_guide_dismissed");
    }

    @After
    public void close() {
        runner.close();
    }

    @Test
    public void theSearchPageSuggestsSearchesGoodsAndStoresAndKeepsItsHistory() {
        Activity search = openSearchPage();
        // The first-run guide shows over the page once; a tap closes it.
        assertTrue(search.findViewById(R.id.empty_container).isShown());
        // Tapping the divider closes the guide and uncovers the page.
        search.findViewById(R.id.v_divider).performClick();
        assertFalse(search.findViewById(R.id.empty_container).isShown());
        // The hot words, and no history yet.
        assertTrue(shows(search, "power bank") && shows(search, "noodles"));
        // The history panel is hidden while the history is empty.
        assertFalse(search.findViewById(R.id.historyPanel).isShown());

        // Typing asks for suggestions; a tap on one searches it.
        type(search, "ric");
        runner.runUntil(a -> shows(a, RICE), Duration.ofSeconds(10));
        click(search, RICE);
        Activity result = runner.runUntil(a -> a instanceof SearchResultActivity && shows(a, RICE), Duration.ofSeconds(10));
        assertTrue(shows(result, RICE));
        assertFalse(shows(result, NOODLES));
        result.finish();
        // Back on the search page the searched keyword shows in the history panel.
        runner.runUntil(a -> a == search && shows(a, RICE), Duration.ofSeconds(5));
        assertTrue(search.findViewById(R.id.historyPanel).isShown());

        // Store mode lists the stores with matching goods; store searches stay out of the history.
        type(search, "usb");
        // The store-mode button searches stores for what the box holds.
        click(search, search.getString(R.string.search_store));
        result = runner.runUntil(a -> a instanceof SearchResultActivity && shows(a, "Yangon Mobile Hub"), Duration.ofSeconds(10));
        assertFalse(shows(result, "Golden Home Mart"));
        // Only the rice search is kept; the store search for usb is not.
        assertEquals(List.of(RICE), keywords());
        result.finish();
        runner.runUntil(a -> a == search, Duration.ofSeconds(5));

        // The clear icon empties the history.
        search.findViewById(R.id.left_icon).performClick();
        assertFalse(search.findViewById(R.id.historyPanel).isShown());
        assertTrue(keywords().isEmpty());

        // The back arrow closes the page.
        search.findViewById(R.id.back_icon).performClick();
        // finish only marks the page; it stays open until the runner's next step destroys it.
        assertTrue(search.isFinishing());
    }

    @Test
    public void theResultsSortAndFilterByPriceCategoryAndAttribute() {
        Activity search = openSearchPage();
        // An empty keyword searches everything and is kept out of the history.
        search.findViewById(R.id.container_right_icon).performClick();
        Activity result = runner.runUntil(a -> a instanceof SearchResultActivity && shows(a, RICE), Duration.ofSeconds(10));
        // An empty keyword adds nothing to the history.
        assertEquals(List.of(), keywords());

        click(result, result.getString(R.string.search_sort_price_asc));
        // runUntil returns on timeout without failing, so each wait is followed by an assert.
        runner.runUntil(a -> firstGoods(a).equals("Mobile Top-up (E-Load)"), Duration.ofSeconds(10));
        assertEquals("Mobile Top-up (E-Load)", firstGoods(result));
        click(result, result.getString(R.string.search_sort_price_desc));
        runner.runUntil(a -> firstGoods(a).equals("10000 mAh Power Bank"), Duration.ofSeconds(10));
        assertEquals("10000 mAh Power Bank", firstGoods(result));

        // The filter: a category, then one of its attribute values, then a price range.
        click(result, result.getString(R.string.filter_view_filter));
        Activity filter = runner.runUntil(a -> a instanceof SearchGoodsFilterActivity, Duration.ofSeconds(5));
        filter.findViewById(R.id.panel).performClick();
        // The number in parentheses is part of the category's label, so the text must match it in
        // full.
        Activity categories = runner.runUntil(a -> a instanceof SearchGoodsCategoryActivity && shows(a, "Food & Drinks(6)"), Duration.ofSeconds(5));
        click(categories, "Food & Drinks(6)");
        runner.runUntil(a -> shows(a, "Instant Noodles(1)"), Duration.ofSeconds(5));
        click(categories, "Instant Noodles(1)");
        // The category screen finished with a result; it must be handed to the filter before the
        // next step removes the finished activity from the runner's list, or deliverResult throws.
        runner.deliverResult(categories);
        // The filter shows the category's attributes once the result has arrived.
        runner.runUntil(a -> a == filter && shows(a, "Brand"), Duration.ofSeconds(10));
        assertTrue(shows(filter, "Instant Noodles"));

        click(filter, "Brand");
        Activity values = runner.runUntil(a -> a instanceof SearchGoodsAttrListActivity && shows(a, "Mama"), Duration.ofSeconds(5));
        // Ticks the box next to the value, not the value's text.
        pickValue(values, "Mama");
        // Going back closes the value list with its result, which is then handed to the filter in
        // the same way.
        values.onBackPressed();
        runner.deliverResult(values);
        runner.runUntil(a -> a == filter && shows(a, "Brand: Mama"), Duration.ofSeconds(5));
        ((EditText) filter.findViewById(R.id.maxPriceInput)).setText("15000");
        filter.findViewById(R.id.confirmButton).performClick();
        runner.deliverResult(filter);
        // The results are back in front and reloaded without RICE.
        runner.runUntil(a -> a == result && !shows(a, RICE), Duration.ofSeconds(10));
        assertEquals(List.of(NOODLES), goodsShown(result));

        // A price range no goods of the category has leaves the empty state.
        click(result, result.getString(R.string.filter_view_filter));
        Activity again = runner.runUntil(a -> a instanceof SearchGoodsFilterActivity, Duration.ofSeconds(5));
        ((EditText) again.findViewById(R.id.maxPriceInput)).setText("100");
        again.findViewById(R.id.confirmButton).performClick();
        runner.deliverResult(again);
        runner.runUntil(a -> a == result && shows(a, a.getString(R.string.search_no_result)), Duration.ofSeconds(10));
        assertTrue(shows(result, result.getString(R.string.search_no_result)));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyStateAndASortKeepsTheNewKeyword() {
        Activity search = openSearchPage();
        type(search, "umbrella");
        ((EditText) search.findViewById(R.id.search_header).findViewById(R.id.clear_btn_edit_text_edit_text))
                .onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = runner.runUntil(a -> a instanceof SearchResultActivity
                && shows(a, a.getString(R.string.search_no_result)), Duration.ofSeconds(10));
        assertTrue(shows(result, result.getString(R.string.search_no_result)));
        // A search with no result is still kept in the history.
        assertEquals(List.of("umbrella"), keywords());

        // A new search from the results' own box, then a sort: the list stays on the new keyword.
        type(result, "charger");
        result.findViewById(R.id.container_right_icon).performClick();
        runner.runUntil(a -> shows(a, "20W USB-C Fast Charger"), Duration.ofSeconds(10));
        click(result, result.getString(R.string.search_sort_sales));
        // Runs the full 2 s so the sorted reply has arrived before the list is read.
        runner.runUntil(a -> false, Duration.ofSeconds(2));
        assertEquals(List.of("20W USB-C Fast Charger"), goodsShown(result));

        // A keyword with "&" goes out whole: all its words match only the rice of "Food & Drinks".
        type(result, "drinks & shwe");
        result.findViewById(R.id.container_right_icon).performClick();
        runner.runUntil(a -> shows(a, RICE), Duration.ofSeconds(10));
        // Runs one more second so that a later update of the list would show before the check.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertEquals(List.of(RICE), goodsShown(result));
    }

    private Activity openSearchPage() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        main.findViewById(R.id.llSearch).performClick();
        // Waits until the page shows its hot words, so the page has loaded.
        Activity search = runner.runUntil(a -> a instanceof SearchActivity && shows(a, "power bank"), Duration.ofSeconds(10));
        // runUntil returns the front activity on timeout too, so the page's class is checked here.
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    private static List<String> keywords() {
        List<String> out = new ArrayList<>();
        // The stored history, in the order SearchHistory lists it.
        for (com.obtaren.search.bean.SearchKeyWordBean b : SearchHistory.INSTANCE.getSearchKeyWordList()) out.add(b.getKeyword());
        return out;
    }

    private static void type(Activity activity, String text) {
        // The search page holds the box inside its search header; other screens may not have the
        // header.
        EditText box = activity.findViewById(R.id.search_header) == null ? null
                : activity.findViewById(R.id.search_header).findViewById(R.id.clear_btn_edit_text_edit_text);
        if (box == null) box = activity.findViewById(R.id.clear_btn_edit_text_edit_text);
        assertNotNull(box);
        box.setText(text);
    }

    /** Ticks the value's box on the attribute value list. */
    private static void pickValue(Activity values, String name) {
        // The ticking box is taken from the row that holds the value's text view.
        ViewGroup row = (ViewGroup) find(values.getWindow().getDecorView(), name).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Every image in the row is clicked.
            if (row.getChildAt(i) instanceof ImageView) row.getChildAt(i).performClick();
        }
    }

    /** The goods names of the result list, top to bottom. */
    private static List<String> goodsShown(Activity result) {
        List<String> names = new ArrayList<>();
        RecyclerView list = result.findViewById(R.id.result_list);
        for (View v : all(list)) {
            // Only shown goods names count, so rows the RecyclerView keeps but does not show are
            // left out.
            if (v.getId() == R.id.tv_home_goods_desc && v.isShown()) names.add(((TextView) v).getText().toString());
        }
        return names;
    }

    private static String firstGoods(Activity result) {
        List<String> names = goodsShown(result);
        // An empty list gives an empty string, so the wait conditions can compare it without an
        // index error.
        return names.isEmpty() ? "" : names.get(0);
    }
}
