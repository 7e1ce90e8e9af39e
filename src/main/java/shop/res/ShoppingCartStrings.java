/*
 * Copies five R.string ids. pricePrefix is the same resource as
 * shoppingcart.res.ShoppingCartStrings.money_ks, so editing that string changes both.
 */
package shop.res;

import com.obtaren.shop.R;

/** Texts of the count dialog and the buy-often rows. */
public final class ShoppingCartStrings {
    public static final int actMaxNum = R.string.cart_max_count;
    public static final int countZeroTip = R.string.cart_count_zero;
    public static final int pricePrefix = R.string.cart_currency;
    public static final int purchaseLimitPrefix = R.string.cart_purchase_limit_prefix;
    public static final int purchasedNumFormat = R.string.buy_often_purchased_count;

    private ShoppingCartStrings() {
    }
}
