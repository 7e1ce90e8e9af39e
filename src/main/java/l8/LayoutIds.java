package l8;

import com.obtaren.shop.R;

/** Layouts of the per-store category tab. */
public final class LayoutIds {
    /** The label divider row of the store's goods list. */
    public static final int itemStoreGoods = R.layout.item_label_divider;
    /**
     * These constants point at the label category layouts, so changes to those files show here
     * too.
     */
    public static final int storeCategoryPrimary = R.layout.fragment_label_category_content;
    public static final int storeCategorySecondary = R.layout.item_first_category;
    public static final int fragmentStoreCategory = R.layout.fragment_label_category;
    /** The third-level label row (common ThirdCategoryAdapter). */
    public static final int itemThirdCategory = R.layout.item_label_third;

    private LayoutIds() {
    }
}
