package l8;

import com.obtaren.shop.R;

/** Views of the third-level label row. */
public final class ViewIds {
    /**
     * These ids sit inside item_label_third, the row of LayoutIds.itemThirdCategory.
     */
    public static final int itemRoot = R.id.itemRoot;
    public static final int itemName = R.id.itemName;
    public static final int itemIndicator = R.id.itemIndicator;

    private ViewIds() {
    }
}
