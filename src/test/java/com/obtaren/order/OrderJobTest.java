/*
 * Drives the app's order screens under Robolectric and checks both what they show and what the
 * backend then reports through api calls. Each test gets a fresh AppRunner, logs a member in,
 * opens an order list from the mine tab and taps real views. The field main is set by logIn and
 * used by openOrders, so logIn must run first. List helpers read the OrderListAdapter's data,
 * where ListOrderFooter items carry the order ids; footerOf, orderCount and buttons build on them
 * to reach an order's action buttons.
 */
package com.obtaren.order;

import static com.obtaren.shoppingcart.CartScreen.api;
import static com.obtaren.shoppingcart.CartScreen.find;
import static com.obtaren.shoppingcart.CartScreen.shows;
import static com.obtaren.shoppingcart.CartScreen.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtaren.order.databinding.WidgetOrderActionBtnLayoutBinding;
import com.obtaren.order.delivery.OrderDeliveryInfoActivity;
import com.obtaren.order.detail.MasterOrderDetailActivity;
import com.obtaren.order.detail.OrderDetailActivity;
import com.obtaren.order.evaluate.OrderEvaluateActivity;
import com.obtaren.order.evaluate.OrderEvaluateAppendActivity;
import com.obtaren.order.list.OrderListActivity;
import com.obtaren.order.list.adapter.OrderListAdapter;
import com.obtaren.order.list.bean.ListOrderFooter;
import com.obtaren.order.widget.OrderActionBtnLayout;
import com.obtaren.order.widget.OrderInfoView;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The member's orders from the mine tab: list by state, actions, detail, evaluation, delivery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobTest {

    /**
     * Made anew before every test and closed after it, so each test starts the app and its backend
     * again.
     */
    private AppRunner runner;
    /**
     * Set by logIn; openOrders clicks the mine tab's entries on this instance, so it is null until
     * logIn has run.
     */
    private MainActivity main;

    @Before
    public void open() {
        runner = new AppRunner();
    }

    @After
    public void close() {
        runner.close();
    }

    @Test
    public void placedOrdersShowByStateAndCancelAndDeleteChangeThem() throws Exception {
        logIn("09451234567", "aung1234");
        // Orders placed through the buy path confirm order uses: one gets paid, one holds two goods.
        String tea = placeOrder("{\"goodsId\":50031,\"buyNum\":2}");
        // This order is marked paid in the backend below, so it leaves the to-pay list without any
        // payment screen.
        String paid = placeOrder("{\"goodsId\":50041,\"buyNum\":1}");
        // placeOrder pastes this text inside a goodsList array, so the two objects become two
        // goods entries of one order.
        String pair = placeOrder("{\"goodsId\":50011,\"buyNum\":1},{\"goodsId\":50021,\"buyNum\":2}");
        // markOrderPaid is looked up by the order's ordersSn, read back from the backend, and
        // returns false if it finds no such order.
        assertTrue(Backend.markOrderPaid(order(paid).getString("ordersSn")));

        // "To pay" lists the two unpaid orders with pay and cancel; the two-goods one as a strip of images.
        Activity toPay = openOrders(R.id.toPayText);
        assertTrue(shows(toPay, "Royal Myanmar Tea Mix"));
        // The paid order's goods must be gone, and the two-goods order shows images rather than
        // names, so the name of one of its goods must not show either.
        assertFalse(shows(toPay, "Coca-Cola") || shows(toPay, "Shwe Bo Paw San Rice"));
        // The strip opens the order of the payment with both goods and its costs.
        RecyclerView strip = find(toPay.getWindow().getDecorView(), RecyclerView.class).get(1);
        // tap climbs from the image to the nearest parent with a click listener, since the image
        // itself may have none.
        tap(find(strip, android.widget.ImageView.class).get(0));
        Activity master = runner.runUntil(a -> a instanceof MasterOrderDetailActivity && shows(a, "Mama Instant Noodles"), Duration.ofSeconds(10));
        // texts(master) is the failure message, listing every shown text of the screen.
        assertTrue(texts(master), shows(master, "Shwe Bo Paw San Rice") && shows(master, "Ks44,100"));
        master.finish();
        // finish only marks the detail; the runner's step destroys it and resumes the list below,
        // which is when toPay is in front again.
        runner.runUntil(a -> a == toPay, Duration.ofSeconds(2));
        assertEquals(2, orderCount(toPay));
        for (String unpaid : new String[]{pair, tea}) {
            WidgetOrderActionBtnLayoutBinding b = buttons(footerOf(toPay, unpaid));
            // isShown is true only when the button and all its parents are visible, so a hidden
            // footer fails here too.
            assertTrue(b.tvOrderPay.isShown() && b.tvOrderCancel.isShown());
            assertFalse(b.ivDelete.isShown() || b.tvOrderBuyAgain.isShown());
        }

        buttons(footerOf(toPay, tea)).tvOrderCancel.performClick();
        // Taps the positive button of the cancel confirmation; without it the order stays unpaid
        // and the count never drops.
        confirmDialog();
        // orderCount is read on whatever activity is in front; 1 means the list reloaded with only
        // the two-goods order left.
        runner.runUntil(a -> orderCount(a) == 1, Duration.ofSeconds(10));
        assertEquals(0, order(tea).getIntValue("ordersState"));
        assertFalse(shows(toPay, "Royal Myanmar Tea Mix"));
        // Finished so that the next list opens from the mine tab, not on top of this one.
        toPay.finish();

        // All orders: the cancelled one can be deleted or bought again, the paid one neither.
        Activity all = openOrders(R.id.allOrdersText);
        // Three: the cancelled, the paid and the two-goods order.
        assertEquals(3, orderCount(all));
        WidgetOrderActionBtnLayoutBinding paidButtons = buttons(footerOf(all, paid));
        assertFalse(paidButtons.tvOrderPay.isShown() || paidButtons.tvOrderCancel.isShown() || paidButtons.ivDelete.isShown());
        WidgetOrderActionBtnLayoutBinding cancelled = buttons(footerOf(all, tea));
        assertTrue(cancelled.tvOrderBuyAgain.isShown());
        assertFalse(cancelled.tvOrderPay.isShown());

        cancelled.ivDelete.performClick();
        confirmDialog();
        runner.runUntil(a -> orderCount(a) == 2, Duration.ofSeconds(10));
        assertEquals(2, orderCount(all));
        // Once deleted, the order is gone from the backend too, which answers info2 with this
        // message.
        assertEquals("Order not found", api("member/orders/info2", "ordersId", tea).getString("msg"));
    }

    @Test
    public void aCompletedOrderShowsItsDetailRowsIsEvaluatedAndBoughtAgain() throws Exception {
        // This member's data already holds order 60001, which the tests below read.
        logIn("09778899001", "thandar99");
        // "To evaluate" holds the completed order; its goods row opens the detail.
        Activity toEvaluate = openOrders(R.id.commentText);
        assertTrue(shows(toEvaluate, "Shwe Bo Paw San Rice"));
        // onlyButtons also asserts that the list holds a single action row.
        assertTrue(onlyButtons(toEvaluate).tvOrderEva.isShown());
        // The goods name is tapped through tap, which climbs to the clickable row.
        tap(textView(toEvaluate, "Shwe Bo Paw San Rice"));
        Activity detail = runner.runUntil(a -> a instanceof OrderDetailActivity && shows(a, "Mama Instant Noodles"), Duration.ofSeconds(10));
        assertTrue(texts(detail), detail instanceof OrderDetailActivity && shows(detail, "Mama Instant Noodles"));
        // store header, goods, gift and the store's costs in kyat
        assertTrue(shows(detail, "Obtaren Self-run Store") && shows(detail, "Gift"));
        View costs = find(detail.getWindow().getDecorView(), OrderInfoView.class).get(0);
        // Only shown text views inside the costs view count; the amount is expected on exactly two
        // of them.
        assertEquals(2, find(costs, TextView.class).stream().filter(t -> t.isShown() && "Ks35,500".contentEquals(t.getText())).count());
        // Its customer service row opens the chat with the order's store.
        detail.findViewById(R.id.customerServiceLayout).performClick();
        // Taking the intent here removes it from Robolectric's queue, so the runner's step never
        // starts the chat screen.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat must be opened for the store the backend holds for this order.
        assertEquals(order("60001").getString("storeId"), chat.getStringExtra("storeId"));
        detail.finish();
        runner.runUntil(a -> a == toEvaluate, Duration.ofSeconds(2));

        // Evaluate: four stars and a text; its "&" stays in the text.
        onlyButtons(toEvaluate).tvOrderEva.performClick();
        // Waits until the rating bar is laid out, since the evaluation screen may still be
        // loading.
        Activity evaluate = runner.runUntil(a -> a instanceof OrderEvaluateActivity && !find(a.getWindow().getDecorView(), RatingBar.class).isEmpty(), Duration.ofSeconds(5));
        find(evaluate.getWindow().getDecorView(), RatingBar.class).get(0).setRating(4);
        find(evaluate.getWindow().getDecorView(), EditText.class).get(0).setText("Soft & fragrant");
        evaluate.findViewById(R.id.order_evaluate_submit).performClick();
        // The list is back in front and reloaded without the evaluated order.
        runner.runUntil(a -> a == toEvaluate && !shows(a, "Shwe Bo Paw San Rice"), Duration.ofSeconds(10));
        JSONObject evaluated = order("60001");
        assertEquals(1, evaluated.getIntValue("evaluationState"));
        // The follow-up page's data holds the stored evaluation per goods, which shows whether
        // text and score reached the backend unchanged.
        JSONArray evaluations = api("member/evaluate/addAgainPage", "orderId", "60001").getJSONObject("datas")
                .getJSONArray("evaluateGoodsOrderVoList");
        assertEquals("Soft & fragrant", evaluations.getJSONObject(0).getString("evaluateContent"));
        assertEquals(4, evaluations.getJSONObject(0).getIntValue("score"));
        toEvaluate.finish();

        // All orders: the completed one now offers the follow-up instead; buying again fills the cart.
        Activity all = openOrders(R.id.allOrdersText);
        WidgetOrderActionBtnLayoutBinding completed = buttons(footerOf(all, "60001"));
        assertFalse(completed.tvOrderEva.isShown());
        assertTrue(completed.tvOrderEvaAg.isShown());
        // Buying again leaves the list; any other activity in front ends the wait, then the cart
        // is read from the backend.
        completed.tvOrderBuyAgain.performClick();
        runner.runUntil(a -> a != all, Duration.ofSeconds(10));
        assertTrue(cartHolds(50012));
    }

    @Test
    public void aShippedOrderShowsItsTrackAndTheFollowUpNeedsText() throws Exception {
        logIn("09778899001", "thandar99");
        // The shipped order's waybill row opens its track.
        Activity all = openOrders(R.id.allOrdersText);
        // The waybill number is text on the shipped order's row; tap climbs to its clickable
        // parent.
        tap(textView(all, "ZE240502011"));
        Activity track = runner.runUntil(a -> a instanceof OrderDeliveryInfoActivity && shows(a, "In transit"), Duration.ofSeconds(10));
        assertTrue(shows(track, "Picked up from"));
        track.finish();
        runner.runUntil(a -> a == all, Duration.ofSeconds(2));

        // Once evaluated, the order can be followed up, but only with a text.
        api("member/evaluate/addv2", "evaluateJson",
                "{\"ordersId\":\"60001\",\"evaluateList\":[{\"ordersGoodsId\":62001,\"score\":5,\"content\":\"Good\"}]}");
        all.finish();
        Activity again = openOrders(R.id.allOrdersText);
        buttons(footerOf(again, "60001")).tvOrderEvaAg.performClick();
        // The follow-up screen shows the earlier evaluation text once it has loaded.
        Activity append = runner.runUntil(a -> a instanceof OrderEvaluateAppendActivity && shows(a, "Good"), Duration.ofSeconds(10));
        append.findViewById(R.id.order_evaluate_submit).performClick();
        // An empty follow-up is refused with this toast, and the screen stays open.
        assertEquals(append.getString(R.string.order_evaluate_append_empty), toastText());
        find(append.getWindow().getDecorView(), EditText.class).get(0).setText("Still good after a week");
        append.findViewById(R.id.order_evaluate_submit).performClick();
        // A text was given this time, so the screen closes and the list is in front again.
        runner.runUntil(a -> a == again, Duration.ofSeconds(10));
        assertEquals(1, order("60001").getIntValue("evaluationAppendState"));
    }

    /** Opens the app, logs the member in and shows the mine tab. */
    private void logIn(String phone, String password) {
        // openToMainScreen also agrees to any first-run dialog on the way to the main screen.
        main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        // The login path must return to this same main screen instance, since openOrders clicks on
        // it later.
        assertTrue(runner.logIn(phone, password) == main);
        main.findViewById(R.id.rlMine).performClick();
        // The mine tab's views are present once its order entry can be found.
        runner.runUntil(a -> a.findViewById(R.id.allOrdersText) != null, Duration.ofSeconds(5));
    }

    /** Taps one of the mine tab's order entries and waits for the list to load. */
    private Activity openOrders(int entry) {
        main.findViewById(entry).performClick();
        // Loaded means the list shows at least one action row, or the empty-list text when the
        // state has no orders.
        Predicate<Activity> loaded = a -> a instanceof OrderListActivity
                && (!find(a.getWindow().getDecorView(), OrderActionBtnLayout.class).isEmpty()
                || shows(a, a.getString(R.string.order_list_empty)));
        Activity list = runner.runUntil(loaded, Duration.ofSeconds(10));
        // runUntil returns the front activity on timeout too, so the condition is checked once
        // more here.
        assertTrue(loaded.test(list));
        return list;
    }

    private void confirmDialog() {
        Dialog dialog = AppRunner.latestDialog();
        // latestDialog skips the voucher pop, so this taps the confirm dialog the cancel or delete
        // opened.
        dialog.findViewById(res.ViewIds.confirm_layout_positive).performClick();
    }

    /** The action buttons of the order's row, scrolled into view. */
    private OrderActionBtnLayout footerOf(Activity list, String ordersId) {
        RecyclerView rv = find(list.getWindow().getDecorView(), RecyclerView.class).get(0);
        List<?> items = ((OrderListAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ListOrderFooter && ordersId.equals(((ListOrderFooter) items.get(i)).getOrderId())) {
                // A row off screen has no view holder, so the list scrolls there first.
                rv.scrollToPosition(i);
                // A condition that never holds just runs the app for 300 ms, letting the scroll
                // lay out and bind the row.
                runner.runUntil(a -> false, Duration.ofMillis(300));
                return find(rv.findViewHolderForAdapterPosition(i).itemView, OrderActionBtnLayout.class).get(0);
            }
        }
        // Reached when no footer of the adapter's data has this id.
        throw new AssertionError("order " + ordersId + " is not listed");
    }

    /** How many orders the list holds. */
    private static long orderCount(Activity list) {
        RecyclerView rv = find(list.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Counts ListOrderFooter items of the adapter's data, one per order id; other items do not
        // count.
        return ((OrderListAdapter) rv.getAdapter()).getData().stream().filter(i -> i instanceof ListOrderFooter).count();
    }

    private WidgetOrderActionBtnLayoutBinding onlyButtons(Activity list) {
        List<OrderActionBtnLayout> rows = find(list.getWindow().getDecorView(), OrderActionBtnLayout.class);
        // More or fewer than one action row fails, so the caller's buttons can't belong to another
        // order.
        assertEquals(1, rows.size());
        return buttons(rows.get(0));
    }

    private static WidgetOrderActionBtnLayoutBinding buttons(OrderActionBtnLayout layout) {
        // The buttons are bound from the layout's first child, the view the binding inflated.
        return WidgetOrderActionBtnLayoutBinding.bind(layout.getChildAt(0));
    }

    /** Places an order of these goods at the member's default address, as confirm order submits it; its ordersId. */
    private String placeOrder(String goodsList) throws Exception {
        // The same buy request confirm order submits, with one store whose goodsList is the given
        // text.
        JSONObject reply = api("member/buy/step2/v3", "buyData", "{\"storeList\":[{\"goodsList\":[" + goodsList + "]}]}");
        // The whole reply is the failure message when the backend does not answer with code 200.
        assertEquals(reply.toString(), 200, reply.getIntValue("code"));
        return reply.getJSONObject("datas").getString("ordersId");
    }

    /** The order as the stand-in now holds it. */
    private JSONObject order(String ordersId) throws Exception {
        // info2 returns the order in a list; the first entry of ordersVo is taken as the order.
        return api("member/orders/info2", "ordersId", ordersId).getJSONObject("datas").getJSONArray("ordersVo").getJSONObject(0);
    }

    private boolean cartHolds(int goodsId) throws Exception {
        // The cart reply is searched as text, accepting goodsId written either as a number or as a
        // string.
        return api("member/cart/list/v2").toString().contains("\"goodsId\":" + goodsId)
                || api("member/cart/list/v2").toString().contains("\"goodsId\":\"" + goodsId + "\"");
    }

    /** Taps the view as a finger would: the nearest view that takes the click. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // If no view up the chain has a listener, the top view is clicked and nothing happens.
        view.performClick();
    }

    /** What the activity shows, for failure messages. */
    private static String texts(Activity a) {
        StringBuilder out = new StringBuilder(a.getClass().getSimpleName());
        for (TextView view : find(a.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown()) out.append(" | ").append(view.getText());
        }
        return out.toString();
    }

    private static TextView textView(Activity a, String text) {
        // Looks the text up in the whole window and fails with the text in the message if no view
        // shows it.
        TextView view = com.obtaren.shoppingcart.CartScreen.textView(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        return view;
    }
}
