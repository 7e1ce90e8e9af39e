/*
 * Copies the cart screens' R.layout ids into constants named exactly as the layout files: the cart
 * index and cart pages, the buy-often pages and the cart dialogs. The class holds no state and
 * cannot be instantiated.
 */
package gd;

import com.obtaren.shop.R;

/** Layout ids of the cart screens. */
public final class LayoutIds {
    public static final int fragment_zegodbird_shopping_cart_index = R.layout.fragment_zegodbird_shopping_cart_index;
    public static final int activity_buy_often = R.layout.activity_buy_often;
    public static final int activity_shopping_cart = R.layout.activity_shopping_cart;
    public static final int dialog_shopping_cart_conforms = R.layout.dialog_shopping_cart_conforms;
    public static final int dialog_shopping_cart_count_edit = R.layout.dialog_shopping_cart_count_edit;
    public static final int fragment_buy_often = R.layout.fragment_buy_often;
    public static final int fragment_shopping_cart = R.layout.fragment_shopping_cart;

    private LayoutIds() {
    }
}
