package com.obtaren.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.obtaren.shoppingcart.CartScreen.api;
import static com.obtaren.shoppingcart.CartScreen.shows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jsbridge.JsBridge;
import app.topic.TopicRouter;

import com.alibaba.fastjson.JSONObject;
import com.obtaren.common.bean.TopicItemData;
import com.obtaren.pay.ui.PayDialogActivity;
import com.obtaren.recharge.ui.eload.ELoadActivity;
import com.obtaren.recharge.ui.steam.SteamRechargeActivity;
import com.obtaren.recharge.ui.web.ELoadWebActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.webview.MemberSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import backend.Backend;

/** E-load with contacts and vouchers, the other-amount dialog, buying a top-up or a game SKU, and the web e-load. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RechargeJobTest {

    private AppRunner runner;

    @Before
    public void open() {
        runner = new AppRunner();
    }

    @After
    public void close() {
        runner.close();
    }

    /** Thandar, logged in on the main screen, taps a topic item of the given type and data. */
    private Activity openFromTopic(String type, String data, Class<? extends Activity> screen) {
        runner.openToMainScreen(MainActivity.class);
        runner.logIn("09778899001", "thandar99");
        return route(type, data, screen);
    }

    /** The member taps a topic item of the given type and data. */
    private Activity route(String type, String data, Class<? extends Activity> screen) {
        TopicItemData item = new TopicItemData();
        item.setType(type);
        item.setData(data);
        // true means the item type was handled. The screen itself opens later.
        assertTrue(TopicRouter.Companion.route(item));
        Activity front = runner.runUntil(screen::isInstance, Duration.ofSeconds(10));
        // The message names the front activity if a different screen came up.
        assertTrue(String.valueOf(front), screen.isInstance(front));
        return front;
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the dialog's window out and taps the view found in row `row` of its list. */
    private void tapInList(RecyclerView list, int row, int id) {
        // Dialog lists get no size from a window here. Measuring them 720 px wide (360dp at xhdpi)
        // and up to 1200 px tall creates the rows' view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // click would throw.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        // Runs what the click posted before the caller checks the result.
        runner.step();
    }

    @Test
    public void eLoadMatchesContactsAndTheFooterFollowsTheVoucher() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Arguments alternate name, number.
        MemberSession.fillContacts("Ko Aung", "09771234567", "Ma Hla", "0977-129 999", "Daw Mya", "0925551234");
        Activity eload = openFromTopic("goods", "1026983", ELoadActivity.class);

        // The amounts of the recharge goods and the member's vouchers of its store arrive.
        RecyclerView amounts = eload.findViewById(R.id.goodsList);
        runner.runUntil(a -> amounts.getAdapter() != null && eload.findViewById(R.id.layout_voucher).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(10));
        // Four amounts arrive; position 2 is the 5,000 Ks amount used below.
        assertEquals(4, amounts.getAdapter().getItemCount());
        // 1,000 Ks is chosen first; the 500 Ks voucher needs 5,000 Ks, so none applies.
        assertEquals("No voucher", text(eload, R.id.tv_voucher_text));
        assertEquals("Ks1,000 Recharge", text(eload, R.id.tv_recharge));
        assertEquals(View.GONE, eload.findViewById(R.id.tv_recharge_save).getVisibility());

        // Typing a number lists the contacts whose numbers contain it.
        EditText input = eload.findViewById(R.id.inputText);
        View matches = eload.findViewById(R.id.contactList);
        input.setText("0977");
        runner.step();
        assertEquals(View.VISIBLE, matches.getVisibility());
        RecyclerView rows = matches.findViewById(R.id.rv_contact);
        assertEquals(2, rows.getAdapter().getItemCount());
        input.setText("09255");
        runner.step();
        // Only 0925551234 contains "09255".
        assertEquals(1, rows.getAdapter().getItemCount());
        tapInList(rows, 0, R.id.rlContactItem);
        assertEquals("0925551234", input.getText().toString());
        assertEquals(View.GONE, matches.getVisibility());
        input.setText("0911");
        runner.step();
        // No contact number contains "0911", so the list hides again.
        assertEquals(View.GONE, matches.getVisibility());

        // 5,000 Ks reaches the voucher's limit: it is applied and the saving shown.
        amounts.findViewHolderForAdapterPosition(2).itemView.performClick();
        runner.step();
        assertEquals("Ks500 off Ks5,000+", text(eload, R.id.tv_voucher_text));
        assertEquals("Ks4,500 Recharge", text(eload, R.id.tv_recharge));
        // 5,000 - 500 = 4,500, so the saving shown is 500.
        assertEquals("(Save Ks 500)", text(eload, R.id.tv_recharge_save));

        // Choosing "no voucher" in the picker puts the full price back; choosing the voucher again applies it.
        eload.findViewById(R.id.layout_voucher).performClick();
        runner.step();
        Dialog picker = AppRunner.latestDialog();
        RecyclerView vouchers = picker.findViewById(R.id.voucherList);
        // Row 0 is the 500 Ks voucher and row 1 is "no voucher".
        assertEquals(2, vouchers.getAdapter().getItemCount());
        tapInList(vouchers, 1, R.id.ivCheck);
        assertFalse(picker.isShowing());
        assertEquals("Select a voucher", text(eload, R.id.tv_voucher_text));
        assertEquals("Ks5,000 Recharge", text(eload, R.id.tv_recharge));
        assertEquals(View.GONE, eload.findViewById(R.id.tv_recharge_save).getVisibility());
        eload.findViewById(R.id.layout_voucher).performClick();
        runner.step();
        picker = AppRunner.latestDialog();
        tapInList(picker.findViewById(R.id.voucherList), 0, R.id.ivCheck);
        assertEquals("Ks4,500 Recharge", text(eload, R.id.tv_recharge));
    }

    @Test
    public void theOtherAmountDialogAcceptsOneTo200AndCapsMore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity eload = openFromTopic("goods", "1026983", ELoadActivity.class);
        RecyclerView amounts = eload.findViewById(R.id.goodsList);
        runner.runUntil(a -> amounts.getAdapter() != null && eload.findViewById(R.id.layout_voucher).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(10));

        // The dialog opens at a quantity of 1; a typed 5 replaces it: 5 x 1,000 Ks reaches the voucher.
        eload.findViewById(R.id.frameLayout).findViewById(R.id.headerLayout).performClick();
        runner.step();
        Dialog dialog = AppRunner.latestDialog();
        EditText quantity = dialog.findViewById(R.id.amountInput);
        assertEquals("1", quantity.getText().toString());
        type(quantity, "5");
        assertEquals("5", quantity.getText().toString());
        // 5 x 1,000 Ks = 5,000 Ks, which reaches the voucher: 5,000 - 500 = 4,500.
        assertEquals("Ks4,500 Recharge", text(dialog.getWindow().getDecorView(), R.id.tv_recharge));
        dialog.findViewById(R.id.layout_recharge).performClick();
        runner.step();
        assertFalse(dialog.isShowing());
        assertEquals("Ks4,500 Recharge", text(eload, R.id.tv_recharge));
        assertEquals("(Save Ks 500)", text(eload, R.id.tv_recharge_save));

        // More than 200 is refused: the quantity stops at 200 and the hint turns to the warning colour.
        eload.findViewById(R.id.frameLayout).findViewById(R.id.headerLayout).performClick();
        runner.step();
        dialog = AppRunner.latestDialog();
        quantity = dialog.findViewById(R.id.amountInput);
        // Three more digits go past 200 whatever the field held, and the value stops at 200.
        type(quantity, "3");
        type(quantity, "0");
        type(quantity, "0");
        assertEquals("200", quantity.getText().toString());
        TextView hint = dialog.findViewById(R.id.hintText);
        assertEquals(eload.getColor(R.color.recharge_amount_warning), hint.getCurrentTextColor());
        // An emptied field goes back to 1.
        quantity.getText().clear();
        assertEquals("1", quantity.getText().toString());
        // Closing keeps the quantity accepted before.
        dialog.findViewById(R.id.closeImage).performClick();
        runner.step();
        // The quantity 5 accepted earlier stays, not 200, so the price is still 4,500.
        assertEquals("Ks4,500 Recharge", text(eload, R.id.tv_recharge));
    }

    @Test
    public void rechargeBuysTheAmountForAGoodNumberAndTheGameScreenASku() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity eload = openFromTopic("goods", "1026983", ELoadActivity.class);
        RecyclerView amounts = eload.findViewById(R.id.goodsList);
        runner.runUntil(a -> amounts.getAdapter() != null && eload.findViewById(R.id.layout_voucher).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(10));
        // Counts the unpaid orders that already exist, so the +1 check below does not depend on
        // them.
        int orders = newOrders().size();

        // A number that fits no operator's rules is refused and nothing is sent.
        EditText input = eload.findViewById(R.id.inputText);
        input.setText("0912");
        runner.step();
        // middleLayout stays hidden while the number fits no operator.
        assertEquals(View.GONE, eload.findViewById(R.id.middleLayout).getVisibility());
        eload.findViewById(R.id.layout_recharge).performClick();
        runner.step();
        assertEquals("Please enter a valid mobile number", MemberSession.lastToast());
        // The e-load screen stays in front and no pay screen opens.
        assertSame(eload, runner.front());

        // A Telenor number tops up 5,000 Ks with the 500 Ks voucher: the pay screen opens with the unpaid top-up order for it.
        input.setText("09771234567");
        runner.step();
        // Once the number fits an operator, priceText shows that operator's name.
        assertEquals("Telenor", text(eload, R.id.priceText));
        amounts.findViewHolderForAdapterPosition(2).itemView.performClick();
        eload.findViewById(R.id.layout_recharge).performClick();
        Activity pay = runner.runUntil(a -> a instanceof PayDialogActivity, Duration.ofSeconds(10));
        assertTrue(shows(pay, "4,500"));
        // Unpaid orders come newest first, so index 0 is the order just made.
        JSONObject order = newOrders().get(0);
        assertEquals(orders + 1, newOrders().size());
        // This top-up has ordersType 5; the game order below has 7.
        assertEquals(5, order.getIntValue("ordersType"));
        assertEquals("09771234567", order.getString("rechargeMobile"));
        assertEquals(10, order.getIntValue("ordersState"));
        // Closing the pay screen puts the e-load screen back in front before the game route.
        pay.finish();

        // The game link opens the game screen; its second SKU is bought as a game order.
        Activity game = route("gameRecharge", "", SteamRechargeActivity.class);
        RecyclerView skus = game.findViewById(R.id.firstList);
        runner.runUntil(a -> skus.getAdapter() != null, Duration.ofSeconds(10));
        skus.findViewHolderForAdapterPosition(1).itemView.performClick();
        game.findViewById(R.id.button).performClick();
        pay = runner.runUntil(a -> a instanceof PayDialogActivity, Duration.ofSeconds(10));
        assertTrue(shows(pay, "24,000"));
        assertEquals(7, newOrders().get(0).getIntValue("ordersType"));
    }

    /** The member's unpaid orders as the stand-in holds them, newest first. */
    private static java.util.List<JSONObject> newOrders() throws Exception {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        // "new" limits the list to unpaid orders, unlike the empty state in ConfirmOrderJobTest.
        JSONObject reply = api("member/orders/pendingListV3", "ordersState", "new");
        for (Object pay : reply.getJSONObject("datas").getJSONArray("ordersPayVoList")) {
            for (Object o : ((JSONObject) pay).getJSONArray("ordersVoList")) out.add((JSONObject) o);
        }
        return out;
    }

    /** A key press: the character goes in at the cursor. */
    private void type(EditText field, String key) {
        // Inserts at the cursor without replacing a selection. step() runs the field's watchers,
        // which may change the text.
        field.getText().insert(field.getSelectionEnd(), key);
        runner.step();
    }

    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theWebELoadOpensTheAccessUrlTheServerIssues() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MemberSession.fillContacts("Ko Aung", "09771234567", "Daw Mya", "0925551234");
        Activity web = openFromTopic("goods", "dealerRecharge", ELoadWebActivity.class);
        ShadowWebView page = shadowOf((android.webkit.WebView) web.findViewById(R.id.wvContent));
        runner.runUntil(a -> page.getLastLoadedUrl() != null, Duration.ofSeconds(10));
        String url = page.getLastLoadedUrl();
        // memberId 1002 belongs to the logged-in member. The flang value is not fixed here.
        assertTrue(url, url.startsWith(Backend.host() + "/eload/recharge?memberId=1002&type=0&flang="));
        // The accessKey must be lowercase hex, followed by client=android.
        assertTrue(url, url.matches(".*&accessKey=[0-9a-f]+&client=android.*"));

        // The stand-in serves that page; as a number is typed it asks for the matching contacts.
        String html = fetch(url);
        assertTrue(html.contains("NcApp.searchContact(") && html.contains("NcApp.buyAgain("));
        JsBridge bridge = MemberSession.bridge(web);
        // searchContact is called again on every poll until the page has evaluated an
        // onSearchContact call.
        runner.runUntil(a -> {
            bridge.searchContact("0977");
            runner.step();
            return String.valueOf(page.getLastEvaluatedJavascript()).startsWith("javascript:onSearchContact(");
        }, Duration.ofSeconds(5));
        String js = page.getLastEvaluatedJavascript();
        // Only Ko Aung's number contains "0977".
        assertTrue(js, js.contains("\"name\":\"Ko Aung\"") && !js.contains("Daw Mya"));

        // The recharge page's "buy again" asks for a number no operator issues: the server refuses it,
        // the new screen says so and closes.
        bridge.buyAgain("{\"type\":1,\"mobile\":\"0912\"}");
        runner.runUntil(a -> "Please enter a valid mobile number".equals(MemberSession.lastToast()), Duration.ofSeconds(10));
        assertEquals("Please enter a valid mobile number", MemberSession.lastToast());
        // One more step after the toast lets the new screen close, leaving the web page in front.
        runner.step();
        assertSame(web, runner.front());
    }
}
