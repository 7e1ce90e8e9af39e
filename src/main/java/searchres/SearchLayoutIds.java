package searchres;

import com.obtaren.shop.R;

/** layout resources looked up by the search screens. */
public final class SearchLayoutIds {
    /**
     * Renaming either XML file breaks this reference at compile time.
     */
    public static final int itemSearchStore = R.layout.search_item_store;
    public static final int itemStoreGoods = R.layout.search_item_store_goods;

    private SearchLayoutIds() {
    }
}
