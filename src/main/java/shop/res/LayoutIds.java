package shop.res;

import com.obtaren.shop.R;

/** Layouts of the buy-often rows and the promotion list. */
public final class LayoutIds {
    /**
     * Resource ids for inflation, not views; inflate against the parent list.
     */
    public static final int itemBuyOftenDateTip = R.layout.item_buy_often_date_tip;
    public static final int itemBuyOftenSku = R.layout.item_buy_often_sku;
    public static final int itemConform = R.layout.item_shopping_cart_conform;

    private LayoutIds() {
    }
}
