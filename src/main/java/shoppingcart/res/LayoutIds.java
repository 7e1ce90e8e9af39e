/*
 * Copies three R.layout ids under the names of their layout files, and holds nothing else.
 */
package shoppingcart.res;

import com.obtaren.shop.R;

/** Layouts of the cart list rows. */
public final class LayoutIds {
    public static final int item_shopping_cart_empty = R.layout.item_shopping_cart_empty;
    public static final int item_shopping_cart_free_shipping = R.layout.item_shopping_cart_free_shipping;
    public static final int item_shopping_cart_sku = R.layout.item_shopping_cart_sku;

    private LayoutIds() {
    }
}
