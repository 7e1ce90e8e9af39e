/*
 * Maps the goods screens' text constants to string resources. Several constants share one
 * resource, so editing that string changes every place that uses any of its aliases.
 */
package app.ids.primary;

import com.obtaren.shop.R;

/** Texts of the goods bottom bar, spec, take-out and footprint dialogs. */
public final class StringRes {
    /**
     * countZeroTip and quantityZeroTip both point at goods_count_zero.
     */
    public static final int countZeroTip = R.string.goods_count_zero;
    /**
     * currencySymbol, pricePrefix and price_prefix all resolve to currency_symbol.
     */
    public static final int currencySymbol = R.string.currency_symbol;
    public static final int dealerPriceLabel = R.string.goods_dealer_price_label;
    public static final int goods_add_shopping_cart = R.string.goods_add_to_cart;
    /**
     * The constant's name speaks of an empty arrival notice, but its resource is goods_sold_out.
     */
    public static final int goods_arrival_empty_notify = R.string.goods_sold_out;
    public static final int goods_arrival_notice = R.string.goods_arrival_notice;
    public static final int goods_buy_now = R.string.goods_buy_now;
    public static final int personal_cancel = R.string.goods_cancel;
    public static final int pricePrefix = R.string.currency_symbol;
    public static final int quantityZeroTip = R.string.goods_count_zero;
    /**
     * stockNotEnough, stockNotEnoughTip, stockShortageTip and stock_not_enough all share
     * goods_stock_not_enough.
     */
    public static final int stockNotEnough = R.string.goods_stock_not_enough;
    public static final int stockNotEnoughTip = R.string.goods_stock_not_enough;
    public static final int stockPrefix = R.string.goods_stock_prefix;
    public static final int stockShortageTip = R.string.goods_stock_not_enough;
    public static final int totalPriceLabel = R.string.goods_total_price;
    public static final int unitPriceLabel = R.string.goods_unit_price;
    public static final int wholesaleTip = R.string.goods_wholesale_tip;
    public static final int buy_count_prefix = R.string.goods_buy_count_prefix;
    public static final int price_prefix = R.string.currency_symbol;
    public static final int stock_not_enough = R.string.goods_stock_not_enough;
    public static final int default_spec = R.string.goods_default_spec;

    /**
     * Not instantiable.
     */
    private StringRes() {
    }
}
