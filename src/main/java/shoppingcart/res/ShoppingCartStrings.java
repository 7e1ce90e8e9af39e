/*
 * Copies five R.string ids. money_ks points at cart_currency, the same resource as
 * shop.res.ShoppingCartStrings.pricePrefix, so one text edit reaches both.
 */
package shoppingcart.res;

import com.obtaren.shop.R;

/** Texts of the cart line and free-shipping rows. */
public final class ShoppingCartStrings {
    public static final int free_shipping_gap = R.string.cart_free_shipping_gap;
    public static final int free_shipping_reached = R.string.cart_free_shipping_reached;
    public static final int free_shipping_threshold = R.string.cart_free_shipping_threshold;
    public static final int money_ks = R.string.cart_currency;
    public static final int num = R.string.cart_quantity;

    private ShoppingCartStrings() {
    }
}
