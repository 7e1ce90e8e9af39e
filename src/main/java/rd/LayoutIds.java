package rd;

import com.obtaren.shop.R;

/** Layouts inflated by the store bindings that import rd.LayoutIds. */
public final class LayoutIds {
    /**
     * These hold R.layout values, so a layout that is renamed must be renamed here too.
     */
    public static final int activity_store_search_result = R.layout.activity_store_search_result;
    public static final int activity_store_index = R.layout.activity_store_index;

    private LayoutIds() {
    }
}
