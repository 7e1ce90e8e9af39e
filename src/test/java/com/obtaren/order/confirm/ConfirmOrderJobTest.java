/*
 * Drives the confirm-order screen of the app under Robolectric and checks each change against what
 * the backend then holds. Each test logs in, checks out the cart through the cart tab, and on the
 * confirm screen changes discounts, the address or the payment method. It reads the shown total
 * and the member's orders and cart through `api`. The `confirm` field is set only by
 * `openCheckout`, and `total`, `paymentMethods` and `pickNone` all read it, so `openCheckout` must
 * run first. `waitFor` runs the app for up to ten seconds, then asserts the condition; on failure
 * it reports the front screen's texts and the last toast.
 */
package com.obtaren.order.confirm;

import static com.obtaren.shoppingcart.CartScreen.api;
import static com.obtaren.shoppingcart.CartScreen.cartLines;
import static com.obtaren.shoppingcart.CartScreen.rowOf;
import static com.obtaren.shoppingcart.CartScreen.shownTexts;
import static com.obtaren.shoppingcart.CartScreen.shows;
import static com.obtaren.shoppingcart.CartScreen.toastText;
import static com.obtaren.shoppingcart.CartScreen.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtaren.common.ui.pay.PayResultActivity;
import com.obtaren.order.databinding.DialogChoosePaymentMethodBinding;
import com.obtaren.pay.ui.PayDialogActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.user.ui.address.AddressEditActivity;
import com.obtaren.user.ui.address.AddressListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.RedPackagePickerDialog;
import app.dialog.VoucherPickerDialog;
import app.dialog3.ConfirmDialog;
import app.payment.PaymentMethodDialog;
import app.payment.VerifyCodeDialog;
import app.resources.IdRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Confirm order from the cart's checkout, and paying. The seeded cart: 2 x rice
 * (Ks37,000, self-run store, free shipping, a Ks3,000 store voucher) and 1 x tea mix (Ks4,500,
 * Golden Home Mart, Ks3,000 freight); a Ks1,000 red packet and 320 points.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConfirmOrderJobTest {
    /**
     * Indexed by digit value in `type`, so '7' taps `key_7`; a character outside '0' to '9' falls
     * outside the array.
     */
    private static final int[] KEYS = {IdRes.key_0, IdRes.key_1, IdRes.key_2, IdRes.key_3, IdRes.key_4,
            IdRes.key_5, IdRes.key_6, IdRes.key_7, IdRes.key_8, IdRes.key_9};

    private AppRunner runner;
    /**
     * Replaced by whatever `logIn` returns, so it always points at the main screen in front after
     * login.
     */
    private MainActivity main;
    private Activity confirm;

    @Before
    public void open() {
        // A fresh runner per test, so no screens, dialogs or login carry over from one test to the
        // next.
        runner = new AppRunner();
    }

    @After
    public void close() {
        runner.close();
    }

    @Test
    public void discountsChangeTheTotalAndOnlinePaymentCreatesAnUnpaidOrder() throws Exception {
        checkout("09451234567", "aung1234");
        assertTrue(shows(confirm, "Aung Aung") && shows(confirm, "No. 5, Hledan Road"));
        assertTrue(shows(confirm, "Shwe Bo Paw San Rice") && shows(confirm, "Royal Myanmar Tea Mix"));
        // This amount appears on the screen both as the store voucher and as the tea mix's
        // freight, so the check holds through either of them.
        assertTrue(shows(confirm, "Ks3,000"));
        // 37,000 - 3,000 voucher + 4,500 + 3,000 freight - 1,000 red packet
        assertEquals("Ks40,500", total());

        // No store voucher, no red packet, then all 320 points.
        confirm.findViewById(R.id.confirm_ll_voucher).performClick();
        pickNone(VoucherPickerDialog.class);
        // Dropping the Ks3,000 voucher raises the total: 40,500 + 3,000 = 43,500.
        waitFor(() -> "Ks43,500".equals(total()));
        confirm.findViewById(R.id.confirm_red_package_layout).performClick();
        pickNone(RedPackagePickerDialog.class);
        // Dropping the Ks1,000 red packet: 43,500 + 1,000 = 44,500.
        waitFor(() -> "Ks44,500".equals(total()));
        confirm.findViewById(R.id.confirm_points_switch).performClick();
        // No wait is needed here, because the switch updates the total at once; 44,500 - 44,180 =
        // 320, so each point takes Ks1 off.
        assertEquals("Ks44,180", total());
        // An emptied box reads 0; 9000 pasted after that 0 is cut back to the 320 points.
        EditText points = confirm.findViewById(R.id.confirm_points_input);
        points.setText("");
        points.append("9000");
        assertEquals("320", points.getText().toString());
        // The total stays the same because the box still holds 320 points.
        assertEquals("Ks44,180", total());

        // Online payment: the order is placed, the pay screen asks for the password and reports unpaid.
        DialogChoosePaymentMethodBinding methods = paymentMethods();
        // The first tap chooses the method row, and the button confirms it.
        methods.contentLayout.performClick();
        methods.button.performClick();
        Activity pay = runner.runUntil(a -> a instanceof PayDialogActivity, Duration.ofSeconds(10));
        assertTrue(pay instanceof PayDialogActivity);
        // The pay screen shows the amount without the Ks prefix.
        assertTrue(shows(pay, "44,180"));
        // One order per store under one payment, both online and unpaid; the cart is emptied.
        List<JSONObject> placed = orders();
        // The cart holds lines from two stores, so two orders are placed.
        assertEquals(2, placed.size());
        for (JSONObject order : placed) assertEquals("online", order.getString("paymentTypeCode"));
        assertTrue(cartLines().isEmpty());
        type(pay, "123456");
        waitFor(() -> shows(pay, "the order is still unpaid"));
        // Even after the password is typed, every order stays in state 10.
        for (JSONObject order : orders()) assertEquals(10, order.getIntValue("ordersState"));
    }

    @Test
    public void anotherAddressChangesTheFreightAndCashOnDeliveryNeedsTheSmsCodeAndShowsTheOrderPlaced() throws Exception {
        checkout("09451234567", "aung1234");
        // Golden Home Mart delivers to Mandalay for Ks1,000 instead of Ks3,000.
        confirm.findViewById(R.id.confirm_address_info_layout).performClick();
        Activity list = runner.runUntil(a -> a instanceof AddressListActivity && shows(a, "No. 40, 26th Street"), Duration.ofSeconds(10));
        rowOf(list.getWindow().getDecorView(), "No. 40, 26th Street").performClick();
        // The runner hands the list's result back; only then can the confirm screen show the
        // chosen address.
        runner.deliverResult(list);
        // The tea mix's freight drops from 3,000 to 1,000: 40,500 - 2,000 = 38,500.
        waitFor(() -> shows(confirm, "No. 40, 26th Street") && "Ks38,500".equals(total()));

        DialogChoosePaymentMethodBinding methods = paymentMethods();
        methods.methodRow5.performClick();
        methods.button.performClick();
        Dialog code = waitForDialog(VerifyCodeDialog.class);
        // The code dialog shows the member's phone with its middle digits masked.
        waitFor(() -> shows(code.getWindow().getDecorView(), "09*****67"));
        type(code.getWindow().getDecorView(), "111111");
        waitFor(() -> "The verification code is incorrect".equals(toastText()));
        // A wrong code leaves the dialog open, and no order exists yet.
        assertTrue(code.isShowing());
        assertTrue(orders().isEmpty());

        // The correct code places the orders, and the result screen opens.
        type(code.getWindow().getDecorView(), "246810");
        Activity result = runner.runUntil(a -> a instanceof PayResultActivity, Duration.ofSeconds(10));
        assertTrue(result instanceof PayResultActivity);
        assertTrue(shows(result, result.getString(R.string.pay_result_placed_message)));
        assertFalse(shows(result, result.getString(R.string.pay_result_paid)));
        List<JSONObject> placed = orders();
        assertEquals(2, placed.size());
        for (JSONObject order : placed) assertEquals("offline", order.getString("paymentTypeCode"));
        for (JSONObject order : placed) assertEquals("No. 40, 26th Street", order.getString("receiverAddress"));
        // At least one of the placed orders' ids has to be shown.
        assertTrue(placed.stream().anyMatch(o -> shows(result, "Order: " + o.getString("ordersId"))));
        assertTrue(cartLines().isEmpty());
    }

    @Test
    public void withoutAnAddressTheOrderWaitsUntilOneIsAddedFromConfirmOrder() throws Exception {
        main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        // Registers a new member through the backend, so this member has no saved address.
        assertEquals(200, api("loginconnect/smscode/send", "mobile", "09712345678", "sendType", "1").getIntValue("code"));
        assertEquals(200, api("loginconnect/mobile/register", "mobile", "09712345678", "memberPwd", "kyaw1234",
                "smsAuthCode", "246810").getIntValue("code"));
        main = (MainActivity) runner.logIn("09712345678", "kyaw1234");
        // Puts the cart line straight into the backend instead of adding it through the screens.
        assertEquals(200, api("cart/add", "goodsId", "50041", "buyNum", "1").getIntValue("code"));
        openCheckout();
        // With no address, the confirm screen opens a guide dialog, and submitting is disabled.
        Dialog guide = waitForDialog(ConfirmDialog.class);
        assertTrue(confirm.findViewById(R.id.confirm_add_address_layout).isShown());
        View submit = confirm.findViewById(R.id.confirm_submit_button);
        assertFalse(submit.isEnabled());
        submit.performClick();
        // The condition is never true, so this just runs the app for one second, giving any order
        // request time to reach the backend.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertTrue(orders().isEmpty());

        // The guide's OK opens the new address; an empty one is refused, a filled one is saved and used.
        guide.findViewById(res.ViewIds.confirm_layout_positive).performClick();
        Activity edit = runner.runUntil(a -> a instanceof AddressEditActivity, Duration.ofSeconds(10));
        edit.findViewById(R.id.submit_button).performClick();
        // Submitting an empty form is refused with the name-empty toast.
        assertEquals(edit.getString(R.string.address_name_empty), toastText());
        ((EditText) edit.findViewById(R.id.name_input)).setText("Kyaw Kyaw");
        ((EditText) edit.findViewById(R.id.phone_input)).setText("09712345678");
        ((EditText) edit.findViewById(R.id.address_input)).setText("No. 9, Bo Aung Kyaw Street");
        edit.findViewById(R.id.submit_button).performClick();
        // The main looper is idled in 100 ms steps, up to 100 times, until the edit screen
        // finishes; the short sleep lets work off the main thread move on.
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Without this, the new address would not come back to the confirm screen.
        runner.deliverResult(edit);
        waitFor(() -> shows(confirm, "No. 9, Bo Aung Kyaw Street") && submit.isEnabled());
        DialogChoosePaymentMethodBinding methods = paymentMethods();
        methods.contentLayout.performClick();
        methods.button.performClick();
        runner.runUntil(a -> a instanceof PayDialogActivity, Duration.ofSeconds(10));
        // The only order carries the address that was just saved.
        assertEquals("No. 9, Bo Aung Kyaw Street", orders().get(0).getString("receiverAddress"));
    }

    /** Logs in, opens the cart tab and checks out every line; waits for the confirm screen. */
    private void checkout(String phone, String password) {
        main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        main = (MainActivity) runner.logIn(phone, password);
        openCheckout();
        // Both the total and the Freight label must be on screen before the confirm screen counts
        // as loaded.
        waitFor(() -> total().startsWith("Ks") && textView(confirm.getWindow().getDecorView(), "Freight") != null);
    }

    private void openCheckout() {
        // The checkout button is on the cart tab, which shows "Total:" once it has loaded.
        main.findViewById(R.id.rlShoppingCart).performClick();
        runner.runUntil(a -> shows(a, "Total:"), Duration.ofSeconds(10));
        main.findViewById(R.id.checkout_button).performClick();
        // Checkout first asks for confirmation; its positive button goes on to the confirm screen.
        waitForDialog(ConfirmDialog.class).findViewById(res.ViewIds.confirm_layout_positive).performClick();
        confirm = runner.runUntil(a -> a instanceof ConfirmOrderActivity, Duration.ofSeconds(10));
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // Waits for the confirm screen's own total label to appear.
        runner.runUntil(a -> shows(a, "Total"), Duration.ofSeconds(10));
    }

    private String total() {
        // Reads the shown text, not a computed value, so it includes the Ks prefix and the commas.
        return ((TextView) confirm.findViewById(R.id.confirm_total_text)).getText().toString();
    }

    private DialogChoosePaymentMethodBinding paymentMethods() {
        // Tapping submit is what opens the payment-method dialog.
        confirm.findViewById(R.id.confirm_submit_button).performClick();
        Dialog dialog = waitForDialog(PaymentMethodDialog.class);
        // Binds the inflated layout, the first child of the dialog's content view, so its rows and
        // button can be tapped by name.
        return DialogChoosePaymentMethodBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void pickNone(Class<? extends Dialog> picker) {
        Dialog dialog = waitForDialog(picker);
        // Finds the row whose text is the none label and taps its item layout, which is what picks
        // that row.
        rowOf(dialog.getWindow().getDecorView(), confirm.getString(R.string.confirm_none))
                .findViewById(app.res.Ids.layoutItem).performClick();
    }

    /** Taps the digits on the keypad shown in the window. */
    private void type(Activity activity, String digits) {
        type(activity.getWindow().getDecorView(), digits);
    }

    private void type(View window, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is tapped in turn on the keypad within that window.
            window.findViewById(KEYS[c - '0']).performClick();
        }
    }

    /** The member's orders as the stand-in holds them (OrdersVo), from all payments. */
    private static List<JSONObject> orders() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONObject reply = api("member/orders/pendingListV3", "ordersState", "");
        // Orders are grouped under payments; this flattens every group into one list, so two
        // stores under one payment give two entries.
        for (Object pay : reply.getJSONObject("datas").getJSONArray("ordersPayVoList")) {
            for (Object o : ((JSONObject) pay).getJSONArray("ordersVoList")) out.add((JSONObject) o);
        }
        return out;
    }

    private Dialog waitForDialog(Class<? extends Dialog> type) {
        // The latest dialog must be of the given type and still showing; an older dialog of
        // another type does not count.
        waitFor(() -> type.isInstance(AppRunner.latestDialog()) && AppRunner.latestDialog().isShowing());
        return AppRunner.latestDialog();
    }

    private void waitFor(BooleanSupplier condition) {
        runner.runUntil(a -> condition.getAsBoolean(), Duration.ofSeconds(10));
        // The condition is checked again after the run, because `runUntil` returns even when time
        // runs out.
        assertTrue(shownTexts(runner.front().getWindow().getDecorView()) + " toast: " + toastText(), condition.getAsBoolean());
    }
}
