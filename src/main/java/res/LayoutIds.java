package res;

import com.obtaren.shop.R;

/** Layout ids used through the res package (confirm dialog, cart rows and widgets). */
public final class LayoutIds {
    public static final int dialog_confirm = R.layout.dialog_confirm;
    public static final int fragmentZegodealerShoppingCartIndex = R.layout.fragment_zegodealer_shopping_cart_index;
    public static final int shoppingCartItem = R.layout.item_shopping_cart_take_out;
    public static final int storeConform = R.layout.item_shopping_cart_store_conform;
    public static final int storeHeader = R.layout.item_shopping_cart_store_header;
    public static final int storeTotal = R.layout.item_shopping_cart_store_total;
    public static final int widgetAddShoppindCartLoading = R.layout.widget_add_shopping_cart_loading;

    // Category screens (com.obtaren.category).
    /** Row of the classic first-level menu list; the label screens' second-level rows use it too. */
    public static final int itemFirstCategory = R.layout.item_first_category;
    /** ClassicCategoryFragment2 has no layout of its own in the tree: it shows the classic one. */
    public static final int fragmentClassicCategory2 = R.layout.fragment_classic_category;
    public static final int zegomartCategoryFragment = R.layout.fragment_label_category;
    public static final int zegomartCategoryContent = R.layout.item_label_group;
    public static final int zegomartGoodsPage = R.layout.fragment_label_category_content;
    /**
     * Reuses item_first_category, the same value as itemFirstCategory.
     */
    public static final int zegomartGoodsList = R.layout.item_first_category;
    public static final int zegomartGoodsItem = R.layout.item_label_divider;
    /**
     * Only the fragment layout differs from the zegomart set; the other four dealer constants hold
     * the same layouts as their zegomart counterparts.
     */
    public static final int dealerCategoryFragment = R.layout.fragment_dealer_category;
    public static final int dealerCategoryContent = R.layout.item_label_group;
    public static final int dealerGoodsPage = R.layout.fragment_label_category_content;
    public static final int dealerGoodsList = R.layout.item_first_category;
    public static final int dealerGoodsItem = R.layout.item_label_divider;
    public static final int widget_clear_btn_edit_text = R.layout.widget_clear_btn_edit_text;
    public static final int widget_empty_view = R.layout.widget_empty_view;
    public static final int activityFlashSales = R.layout.activity_flash_sales;

    private LayoutIds() {
    }
}
