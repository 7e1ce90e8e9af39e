package lc;

import com.obtaren.shop.R;

/** Strings of the search filter screens. */
public final class StringRes {
    /**
     * Resolves to search_category_title; the text is changed in that string resource.
     */
    public static final int categoryTitle = R.string.search_category_title;

    private StringRes() {
    }
}
