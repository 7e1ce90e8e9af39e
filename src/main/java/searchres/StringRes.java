package searchres;

import com.obtaren.shop.R;

/** string resources looked up by the search screens. */
public final class StringRes {
    /**
     * A resource id; resolve it through a context before showing it.
     */
    public static final int j = R.string.search_attr_max_five;

    private StringRes() {
    }
}
