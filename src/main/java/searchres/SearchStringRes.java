package searchres;

import com.obtaren.shop.R;

/** string resources looked up by the search screens. */
public final class SearchStringRes {
    public static final int storeCollectFormat = R.string.search_store_collect;
    public static final int goodsUnit = R.string.search_goods_unit;
    /**
     * search_currency is a separate resource from the cart screens' cart_currency.
     */
    public static final int currency = R.string.search_currency;

    private SearchStringRes() {
    }
}
