/*
 * Names the two layout resource ids of the sort popup: the popup itself and one condition row.
 */
package app.res.ids;

import com.obtaren.shop.R;

/** Resources of the sort popup (app.searchsort.SortFilterPopup). */
public final class GuessLayoutRes {
    public static final int popupSortFilter = R.layout.search_popup_sort_filter;
    public static final int itemSortCondition = R.layout.search_item_sort_condition;

    private GuessLayoutRes() {
    }
}
