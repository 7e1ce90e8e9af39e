/*
 * Checks a logged-in member's voucher flows through the UI: the voucher centre's paged list,
 * redeeming a code against the image captcha, a refused code, opening one store's voucher, and
 * claiming a store voucher from a goods detail page. Screen state is read from the list adapter.
 * held() counts through UserService, and captcha() reads the backend's open captcha by reflection,
 * so the right answer is known without reading the image.
 */
package com.obtaren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.api.base.API;
import com.obtaren.goods.GoodsJobTest;
import com.obtaren.recharge.ui.eload.ELoadActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.user.api.UserService;
import com.obtaren.user.bean.MemberVoucher;
import com.obtaren.user.ui.voucher.VoucherCenterActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The voucher centre lists, pages and opens the member's vouchers and redeems a code with the image captcha; a store's voucher is claimed from the goods detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VoucherJobTest {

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
    public void theVoucherCentreListsPagesAndRedeemsACodeWithTheRightCaptcha() throws Exception {
        runner.openToMainScreen(MainActivity.class);
        Activity main = runner.logIn("09778899001", "thandar99");
        Screens.openMine(runner, main, "Thandar");
        main.findViewById(R.id.couponLayout).performClick();
        Activity centre = runner.runUntil(a -> a instanceof VoucherCenterActivity && count(a) > 0, Duration.ofSeconds(30));

        // Thandar holds 11 vouchers: a first page of 10, the rest when the list is scrolled to its end.
        assertEquals(10, count(centre));
        RecyclerView list = centre.findViewById(R.id.rvQuestList);
        // Scrolling to the last row triggers the load of the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runner.runUntil(a -> count(a) == 11, Duration.ofSeconds(30));
        assertEquals(11, count(centre));

        // A wrong image code is refused and nothing is received.
        ((EditText) centre.findViewById(R.id.etPwdCode)).setText("8020002000");
        ((EditText) centre.findViewById(R.id.etCode)).setText(wrong(captcha()));
        // captcha() must see exactly one open captcha here; otherwise it returns null and wrong
        // cannot compare it.
        centre.findViewById(R.id.btnAdd).performClick();
        runner.runUntil(a -> ShadowToast.getLatestToast() != null, Duration.ofSeconds(30));
        assertEquals("The image code is incorrect", Screens.toast());
        // held counts on the backend across all pages, so this shows nothing was added, not even
        // off screen.
        assertEquals(11, held());

        // The code the image shows redeems the voucher; the list reloads with it.
        ShadowToast.reset();
        // The right answer is read only once exactly one captcha is open.
        runner.runUntil(a -> captcha() != null, Duration.ofSeconds(30));
        ((EditText) centre.findViewById(R.id.etCode)).setText(captcha());
        centre.findViewById(R.id.btnAdd).performClick();
        // The list reloads from its first page. With 12 vouchers held but 10 shown, a count of 10
        // marks the reload.
        runner.runUntil(a -> ShadowToast.getLatestToast() != null && count(a) == 10, Duration.ofSeconds(30));
        assertEquals(centre.getString(R.string.string_get_coupon_success), Screens.toast());
        assertEquals(12, held());
        assertEquals("", ((EditText) centre.findViewById(R.id.etPwdCode)).getText().toString());

        // A code with no known prefix is refused by the app without a request.
        ((EditText) centre.findViewById(R.id.etPwdCode)).setText("VCH-2000");
        ((EditText) centre.findViewById(R.id.etCode)).setText("1234");
        centre.findViewById(R.id.btnAdd).performClick();
        // This is asserted without a wait, because the refusal toast is raised within the click
        // itself.
        assertEquals(centre.getString(R.string.string_error_coupon), Screens.toast());

        // The E-Load store's voucher opens the e-load screen, not the store's page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The adapter's data, cast unchecked to MemberVoucher, is searched for the e-load store's
        // row. The loop assumes such a row exists.
        java.util.List<MemberVoucher> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<MemberVoucher, ?>) list.getAdapter()).getData();
        int row = 0;
        while (!"Obtaren E-Load".equals(shown.get(row).getStoreName())) row++;
        list.scrollToPosition(row);
        // One step lays out the scrolled-to row so its view holder is not null.
        runner.step();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.llContent).performClick();
        assertTrue(runner.runUntil(a -> a instanceof ELoadActivity, Duration.ofSeconds(10)) instanceof ELoadActivity);
    }

    @Test
    public void theGoodsDetailsVoucherRowClaimsTheStoresVoucher() throws Exception {
        Activity detail = GoodsJobTest.openGoods(runner, GoodsJobTest.openSearchAsMember(runner), "rice", "Shwe Bo Paw San Rice");
        runner.runUntil(a -> GoodsJobTest.shows(a, "On orders over 50,000 Ks"), Duration.ofSeconds(10));
        GoodsJobTest.click(detail, "On orders over 50,000 Ks");
        // The voucher row opens a dialog with the claim action.
        runner.runUntil(a -> GoodsJobTest.dialogShows(a.getString(R.string.voucher_claim)), Duration.ofSeconds(5));
        GoodsJobTest.clickIn(AppRunner.latestDialog(), detail.getString(R.string.voucher_claim));
        runner.runUntil(a -> GoodsJobTest.dialogShows(a.getString(R.string.voucher_claimed)), Duration.ofSeconds(10));
        assertTrue(GoodsJobTest.dialogShows(detail.getString(R.string.voucher_claimed)));
        // The member used here holds three vouchers after the claim.
        assertEquals(3, held());
    }

    /** The vouchers shown in the list. */
    private static int count(Activity a) {
        // Returns zero while the list or its adapter is missing, so wait conditions can call it
        // before the screen is built.
        RecyclerView list = a.findViewById(R.id.rvQuestList);
        return list == null || list.getAdapter() == null ? 0
                : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The vouchers the backend holds for the member, all pages. */
    private static int held() {
        int n = 0;
        int page = 1;
        com.obtaren.user.api.bean.ApiMemberVoucherListBean response;
        do {
            // Pages start at 1, and page++ advances after each call. For example, with 11 held and
            // 10 per page, page 1 adds 10 and has more, then page 2 adds 1 and stops, for 11.
            response = API.getInstance(UserService.class).getMemberVoucherList(page++).blockingFirst().getResponse();
            n += response.getVoucherList().size();
        } while (response.getPageEntity().isHasMore());
        return n;
    }

    /** The digits the captcha image shows (the stand-in's only open captcha), or null. */
    @SuppressWarnings("unchecked")
    private static String captcha() {
        try {
            // store is a static field of backend.Backend, so get(null) reads it. Its captchas
            // field maps keys to answer values.
            Field storeField = Class.forName("backend.Backend").getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(null);
            Field captchas = store.getClass().getDeclaredField("captchas");
            captchas.setAccessible(true);
            // Reading under the store's own monitor keeps this from interleaving with code that
            // locks the same object.
            synchronized (store) {
                Map<String, String> open = (Map<String, String>) captchas.get(store);
                // Returns null when zero or several captchas are open, since the right one cannot
                // then be told apart.
                return open.size() == 1 ? open.values().iterator().next() : null;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String wrong(String right) {
        // Gives any answer but the right one: 2222 replaces 1111, so the result never equals the
        // input.
        return right.equals("1111") ? "2222" : "1111";
    }
}
