/*
 * Holds seven R.id values. Y and s hold the attribute value name and select ids, and the rest hold
 * the category ids named on their right.
 */
package searchres;

import com.obtaren.shop.R;

/** id resources looked up by the search screens. */
public final class ViewIds {
    public static final int Y = R.id.search_attr_value_name;
    public static final int s = R.id.search_attr_value_select;
    public static final int title = R.id.search_category_title;
    public static final int childCheck = R.id.search_category_child_check;
    public static final int groupCheck = R.id.search_category_group_check;
    public static final int arrow = R.id.search_category_arrow;
    public static final int container = R.id.search_category_container;

    private ViewIds() {
    }
}
