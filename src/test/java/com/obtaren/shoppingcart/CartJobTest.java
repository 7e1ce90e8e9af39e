/*
 * Checks a member's cart tab end to end: counts, selection and totals, stock caps, edit mode with
 * collect and delete, the empty cart, and the buy-often page. openCart logs in, opens the cart tab
 * and stores the main screen in main, which the row, total and storeCircle helpers read. Each
 * action is a click followed by waitFor, which runs the app until a condition holds and then
 * asserts it, with the shown texts and toast as the failure message. CartScreen's api and
 * cartLines read the backend directly, so counts are checked on the server as well as on screen.
 */
package com.obtaren.shoppingcart;

import static com.obtaren.shoppingcart.CartScreen.api;
import static com.obtaren.shoppingcart.CartScreen.cartLines;
import static com.obtaren.shoppingcart.CartScreen.rowOf;
import static com.obtaren.shoppingcart.CartScreen.shownTexts;
import static com.obtaren.shoppingcart.CartScreen.shownView;
import static com.obtaren.shoppingcart.CartScreen.toastText;
import static com.obtaren.shoppingcart.CartScreen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtaren.order.confirm.ConfirmOrderActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shoppingcart.databinding.DialogShoppingCartCountEditBinding;
import com.obtaren.shoppingcart.ui.buyoften.BuyOftenActivity;
import com.obtaren.shoppingcart.ui.index.ShoppingCartActivity;

import java.time.Duration;

import app.dialog3.ConfirmDialog;
import shop.dialog.CountEditDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The cart tab of a logged-in member (the seeded cart: 2 x rice at Ks18,500 in the
 * self-run store, 1 x tea mix at Ks4,500 in Golden Home Mart, whose free shipping starts at
 * Ks50,000), and the buy-often page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartJobTest {
    /**
     * The goods names are used to find each cart row by its text.
     */
    private static final String RICE = "Shwe Bo Paw San Rice";
    private static final String TEA = "Royal Myanmar Tea Mix";

    private AppRunner runner;
    /**
     * Set by openCart in each test; the helpers use it, so each test must call openCart first.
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
    public void theCartListsByStoreCountsAndSelectionMoveTheTotalsAndCheckoutConfirmsTheSelectedLines() throws Exception {
        openCart("09451234567", "aung1234");
        assertTrue(shows(main, "Obtaren Self-run Store") && shows(main, "Golden Home Mart"));
        // 2 x Ks18,500 gives the rice line Ks37,000; the tea mix is 1 x Ks4,500.
        assertTrue(shows(main, "Ks37,000") && shows(main, "Ks4,500"));
        // Ks37,000 + Ks4,500 = Ks41,500 with every line selected.
        assertEquals("Ks41,500", total());
        // Free shipping in the second store starts at Ks50,000: Ks50,000 - Ks4,500 = Ks45,500
        // still to add.
        assertTrue(shows(main, "Add Ks45,500 more"));

        // The stepper adds one tea mix: the stand-in holds 2, the totals and the free-shipping bar follow.
        row(TEA).findViewById(R.id.btnPlus).performClick();
        // After the plus: 2 x Ks4,500 = Ks9,000, so the total is Ks37,000 + Ks9,000 = Ks46,000.
        waitFor(() -> "Ks46,000".equals(total()));
        // The bar now reads Ks50,000 - Ks9,000 = Ks41,000 more.
        assertTrue(shows(main, "Ks9,000") && shows(main, "Add Ks41,000 more"));
        assertTrue(cartLines().contains("50031 x2"));

        // The count dialog sets the rice to 3; a count past the stock (120) is cut back to it.
        DialogShoppingCartCountEditBinding dialog = countDialog(RICE);
        // Typing 500 into the count field is cut back at once to the stock of 120, with no click
        // needed.
        dialog.countInput.setText("500");
        assertEquals("120", dialog.countInput.getText().toString());
        dialog.countInput.setText("3");
        dialog.increaseButton.performClick();
        // Three rice at Ks18,500 is Ks55,500, plus the tea's Ks9,000 gives Ks64,500.
        waitFor(() -> "Ks64,500".equals(total()));
        assertTrue(cartLines().contains("50011 x3"));

        // Select all off leaves nothing to pay. The store's circle selects its line, the free-shipping
        // bar follows; clearing the store's only line clears the store. Then only the tea mix goes to checkout.
        main.findViewById(R.id.select_all_layout).performClick();
        // With all lines unselected, the total drops to Ks0.
        assertEquals("Ks0", total());
        storeCircle().performClick();
        // The store circle selects only the tea line: 2 x Ks4,500 = Ks9,000.
        assertEquals("Ks9,000", total());
        waitFor(() -> shows(main, "Add Ks41,000 more") && storeCircle().isSelected());
        row(TEA).findViewById(R.id.ivSkuSelect).performClick();
        // Unselecting the store's only line leaves nothing selected, and the store circle clears
        // with it.
        assertEquals("Ks0", total());
        waitFor(() -> shows(main, "Free shipping on orders over Ks50,000") && !storeCircle().isSelected());
        row(TEA).findViewById(R.id.ivSkuSelect).performClick();
        // The tea line is selected again, so only it goes to checkout.
        assertEquals("Ks9,000", total());
        main.findViewById(R.id.checkout_button).performClick();
        // Golden Home Mart is below its free-shipping amount: the member is told and goes on.
        Dialog prompt = waitForDialog(ConfirmDialog.class);
        assertTrue(shows(prompt.getWindow().getDecorView(), "Add Ks41,000 more"));
        prompt.findViewById(res.ViewIds.confirm_layout_positive).performClick();
        // The wait needs the confirm-order screen to show its Ks12,000 figure, so the order data
        // has loaded before the goods checks below run.
        Activity confirm = runner.runUntil(a -> a instanceof ConfirmOrderActivity && shows(a, "Ks12,000"), Duration.ofSeconds(10));
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertTrue(shows(confirm, TEA) && shows(confirm, "x2"));
        // The unselected rice must not be part of the order.
        assertFalse(shows(confirm, RICE));
    }

    @Test
    public void aCountPastTheStockIsCappedAndEditModeCollectsAndDeletes() throws Exception {
        openCart("09451234567", "aung1234");
        // Elsewhere 299 of the 300 tea mixes are sold; the stepper's 2 is refused and the line keeps 1.
        assertEquals(200, api("member/buy/step2/v3", "buyData",
                "{\"storeList\":[{\"goodsList\":[{\"goodsId\":50031,\"buyNum\":299}]}]}").getIntValue("code"));
        row(TEA).findViewById(R.id.btnPlus).performClick();
        // The plus asks for 2 of a goods with only 1 left, so the refusal toast states that count.
        waitFor(() -> "Sorry, only 1 left in stock".equals(toastText()));
        assertEquals("1", ((TextView) row(TEA).findViewById(R.id.editNum)).getText().toString());
        // The backend keeps the line at 1, not only the screen.
        assertTrue(cartLines().contains("50031 x1"));

        // Edit mode: nothing chosen, nothing collected; the rice is collected, then deleted.
        shownView(main, R.id.title_text).performClick();
        assertEquals(main.getString(R.string.cart_delete), ((TextView) main.findViewById(R.id.checkout_button)).getText().toString());
        main.findViewById(R.id.favorite_layout).performClick();
        // Collecting with no line chosen is refused with a toast.
        assertEquals(main.getString(R.string.cart_select_goods_first), toastText());
        row(RICE).findViewById(R.id.ivSkuSelect).performClick();
        main.findViewById(R.id.favorite_layout).performClick();
        waitFor(() -> main.getString(R.string.cart_collected).equals(toastText()));
        // The backend's favourite list is searched for the rice's name as text.
        assertTrue(api("member/goods/favorite/listv2").toString().contains(RICE));

        main.findViewById(R.id.checkout_button).performClick();
        // Delete asks first; the positive button confirms it.
        waitForDialog(ConfirmDialog.class).findViewById(res.ViewIds.confirm_layout_positive).performClick();
        waitFor(() -> !shows(main, RICE));
        // Only the tea line is left on the backend.
        assertEquals(1, cartLines().size());
        assertTrue(shows(main, TEA));
    }

    @Test
    public void anEmptyCartShowsTheEmptyRowAndGuessYouLike() {
        openCart("09778899001", "thandar99");
        // The empty cart shows its empty text together with the "You may also like" goods, where
        // the rice is expected to appear.
        waitFor(() -> shows(main, main.getString(R.string.cart_empty)) && shows(main, "You may also like") && shows(main, RICE));
        // shownView finds neither the bottom bar nor the title text, so there is no total and no
        // edit switch on an empty cart.
        assertNull(shownView(main, R.id.bottom_bar));
        assertNull(shownView(main, R.id.title_text));
    }

    @Test
    public void theBuyOftenPageListsPastGoodsAndAddsThemToTheCart() throws Exception {
        openCart("09778899001", "thandar99");
        // The page the dealer app's search and order screens open by its route.
        ARouter.getInstance().build("/shoppingCart/dealer/activity/buyoften").navigation();
        // Thandar's past orders hold the 10 kg rice and a charger.
        Activity often = runner.runUntil(a -> a instanceof BuyOftenActivity && shows(a, "Weight: 10 kg"), Duration.ofSeconds(10));
        assertTrue(often instanceof BuyOftenActivity);
        assertTrue(shows(often, "Colour: White"));
        // The row is found by its spec text and its add-to-cart icon is clicked.
        rowOf(often.getWindow().getDecorView(), "Weight: 10 kg").findViewById(R.id.ivAddCart).performClick();
        // cartLines can throw a checked exception, which BooleanSupplier cannot declare, so it is
        // rethrown unchecked.
        waitFor(() -> {
            try {
                return cartLines().contains("50012 x1");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void theBuyOftenCartIconOpensTheCartPageWithTheMembersLines() {
        openCart("09451234567", "aung1234");
        ARouter.getInstance().build("/shoppingCart/dealer/activity/buyoften").navigation();
        Activity often = runner.runUntil(a -> a instanceof BuyOftenActivity, Duration.ofSeconds(10));
        // The page's image_view opens the cart page.
        often.findViewById(R.id.image_view).performClick();
        Activity cart = runner.runUntil(a -> a instanceof ShoppingCartActivity && shows(a, "Total:"), Duration.ofSeconds(10));
        assertTrue(cart instanceof ShoppingCartActivity);
        // The cart page shows the same two lines and the Ks41,500 total as the cart tab.
        assertTrue(shows(cart, RICE) && shows(cart, TEA) && shows(cart, "Ks41,500"));
    }

    /** From the main screen: logs in, opens the cart tab and waits for its list. */
    private void openCart(String phone, String password) {
        runner.openToMainScreen(MainActivity.class);
        main = (MainActivity) runner.logIn(phone, password);
        main.findViewById(R.id.rlShoppingCart).performClick();
        // Either the empty text or "Total:" ends the wait, so both an empty cart and a filled cart
        // are ready.
        runner.runUntil(a -> shows(a, main.getString(R.string.cart_empty)) || shows(a, "Total:"), Duration.ofSeconds(10));
    }

    private View row(String goods) {
        // Finds the row by a text it shows; store headers work too, as storeCircle does.
        return rowOf(main.getWindow().getDecorView(), goods);
    }

    private View storeCircle() {
        // The store's selection circle is ivCheck inside the row found by the store's name.
        return row("Golden Home Mart").findViewById(R.id.ivCheck);
    }

    private String total() {
        return ((TextView) main.findViewById(R.id.total_price_text)).getText().toString();
    }

    private DialogShoppingCartCountEditBinding countDialog(String goods) {
        row(goods).findViewById(R.id.editNumClickView).performClick();
        Dialog dialog = waitForDialog(CountEditDialog.class);
        // The dialog's layout is the first child of its content frame; the view binding is bound
        // to that view so the test can reach its fields.
        return DialogShoppingCartCountEditBinding.bind(((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    private Dialog waitForDialog(Class<? extends Dialog> type) {
        // The latest dialog must be of the type asked for and showing, so an older dialog of
        // another type does not end the wait.
        waitFor(() -> type.isInstance(AppRunner.latestDialog()) && AppRunner.latestDialog().isShowing());
        return AppRunner.latestDialog();
    }

    private void waitFor(java.util.function.BooleanSupplier condition) {
        runner.runUntil(a -> condition.getAsBoolean(), Duration.ofSeconds(10));
        // The condition is checked again after the wait, so a wait that ends without it fails
        // here, with the screen's texts and toast in the message.
        assertTrue(shownTexts(runner.front().getWindow().getDecorView()) + " toast: " + toastText(), condition.getAsBoolean());
    }
}
