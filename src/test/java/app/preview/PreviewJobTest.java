/*
 * Drives the running app under Robolectric through its image preview screen and checks paging and
 * saving. Each test gets a fresh AppRunner from open and closes it in close. openRice reaches the
 * rice goods detail through search; one test then taps a review's second image, pages with a
 * built-up swipe and saves, while the other opens the preview from the spec dialog's image. The
 * helpers find the review's image cells, test whether the page in front has its image, and build
 * the swipe from raw touch events.
 */
package app.preview;

import static com.obtaren.goods.GoodsJobTest.all;
import static com.obtaren.goods.GoodsJobTest.click;
import static com.obtaren.goods.GoodsJobTest.dialogShows;
import static com.obtaren.goods.GoodsJobTest.openGoods;
import static com.obtaren.goods.GoodsJobTest.openSearch;
import static com.obtaren.goods.GoodsJobTest.shows;
import static com.obtaren.goods.GoodsJobTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.obtaren.goods.widget.GoodsDetailEvaluateItemView;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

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
import org.robolectric.shadows.ShadowContentResolver;

import viewer.core.ImageViewerActivity;

/** The image preview, from a review image and from a spec image, and saving to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreviewJobTest {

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
    public void aReviewImageOpensThePreviewWhichPagesAndSavesToTheGallery() {
        Activity detail = openRice();
        click(detail, detail.getString(R.string.goods_tab_reviews));
        runner.runUntil(a -> shows(a, "Fragrant and soft, my family loves it."), Duration.ofSeconds(10));
        List<View> images = reviewImages(detail);
        // The first shown review has three clickable image cells; tapping the second, index 1,
        // must open the preview at "2/3".
        assertEquals(3, images.size());

        images.get(1).performClick();
        // The activity for which the condition held is taken as the preview screen used by the
        // checks below.
        Activity preview = runner.runUntil(a -> a instanceof ImageViewerActivity && shows(a, "2/3"), Duration.ofSeconds(10));
        assertTrue(shows(preview, "2/3"));
        // The counter shows before the image has loaded, so loading is waited for separately.
        runner.runUntil(a -> shownImageLoaded(a), Duration.ofSeconds(10));
        assertTrue(shownImageLoaded(preview));

        // A swipe to the left moves from page 2 to page 3 of 3.
        swipeLeft(preview.findViewById(R.id.pager));
        runner.runUntil(a -> shows(a, "3/3"), Duration.ofSeconds(5));
        assertTrue(shows(preview, "3/3"));

        // Save: the file goes into MediaStore as a PNG, the user is told, and the button goes off.
        View save = preview.findViewById(R.id.iv_cover);
        save.performClick();
        // The toast is polled until it equals the success text; then the content resolver must
        // have recorded one insert into the external images collection with a PNG mime type.
        runner.runUntil(a -> preview.getString(R.string.preview_save_success).equals(toast()), Duration.ofSeconds(10));
        assertEquals(preview.getString(R.string.preview_save_success), toast());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(preview.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/png", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // After one save the save button is disabled.
        assertFalse(save.isEnabled());
    }

    @Test
    public void theSpecImageOpensThePreviewWithTheItemCode() {
        Activity detail = openRice();
        click(detail, detail.getString(R.string.goods_select_spec));
        // The spec dialog is recognised by its "10 kg" option text.
        runner.runUntil(a -> dialogShows("10 kg"), Duration.ofSeconds(5));
        Dialog spec = AppRunner.latestDialog();
        spec.findViewById(R.id.spec_image_view).performClick();
        Activity preview = runner.runUntil(a -> a instanceof ImageViewerActivity && shows(a, "1/1"), Duration.ofSeconds(10));
        assertTrue(preview instanceof ImageViewerActivity);
        // The item code shows on the cover; there is no spec text.
        assertTrue(shows(preview, "5001"));
        assertFalse(preview.findViewById(R.id.tv_vertical_title).isShown());
    }

    private Activity openRice() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        // Searches for "rice" and opens the result with the given name from the search results.
        return openGoods(runner, openSearch(runner, main), "rice", "Shwe Bo Paw San Rice");
    }

    /** The image cells of the first review shown. */
    private static List<View> reviewImages(Activity detail) {
        // Only the first shown review view is scanned; its clickable, shown descendants are the
        // image cells, and the review view itself is skipped. No review shown gives an empty list.
        List<View> out = new ArrayList<>();
        for (View v : all(detail.getWindow().getDecorView())) {
            if (v instanceof GoodsDetailEvaluateItemView && v.isShown()) {
                for (View cell : all(v)) {
                    if (cell != v && cell.hasOnClickListeners() && cell.isShown()) out.add(cell);
                }
                return out;
            }
        }
        return out;
    }

    /** The page in front shows its image. */
    private static boolean shownImageLoaded(Activity preview) {
        ViewPager pager = preview.findViewById(R.id.pager);
        for (View v : all(pager)) {
            // A page counts as in front when its left edge less the pager's scroll lies in [0,
            // width): with width 720 and scrollX 720, a page at left 720 gives 0 and counts, one
            // at 1440 gives 720 and does not.
            if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null
                    && v.getLeft() - pager.getScrollX() >= 0 && v.getLeft() - pager.getScrollX() < pager.getWidth()) {
                return true;
            }
        }
        return false;
    }

    /** A finger moving right to left across the pager. */
    private static void swipeLeft(View pager) {
        assertNotNull(pager);
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The touch starts at 90% of the width and moves 8% per step for ten steps 10 ms apart,
        // lifting at 10% after 110 ms; with width 720 that is 648 down to 648 - 576 = 72.
        float from = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * pager.getWidth() * 0.08f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, from - pager.getWidth() * 0.8f, y, 0));
    }
}
