package searchres;

import com.obtaren.shop.R;

/** layout resources looked up by the search screens. */
public final class LayoutIds {
    /**
     * The R reference, not the field name, picks which file is inflated.
     */
    public static final int k = R.layout.search_item_attr_value;
    public static final int childItem = R.layout.search_item_category_child;
    public static final int groupItem = R.layout.search_item_category_group;

    private LayoutIds() {
    }
}
