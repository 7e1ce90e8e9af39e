package app.res.ids;

import com.obtaren.shop.R;

/** Resources of the sort popup (app.searchsort.SortFilterPopup). */
public final class DrawableRes {
    /**
     * Background drawn behind the sort popup's list.
     */
    public static final int popupBackground = R.drawable.bg_search_sort_popup;

    private DrawableRes() {
    }
}
