/*
 * Copies five view ids of the sort popup from R.id into named constants: the list and its
 * container, and the name, row and selected mark of a condition.
 */
package app.res.ids;

import com.obtaren.shop.R;

/** Resources of the sort popup (app.searchsort.SortFilterPopup). */
public final class GuessIdRes {
    public static final int sortList = R.id.search_sort_list;
    public static final int sortContainer = R.id.search_sort_container;
    public static final int conditionName = R.id.search_sort_condition_name;
    public static final int conditionItem = R.id.search_sort_condition_item;
    public static final int selectedMark = R.id.search_sort_selected_mark;

    private GuessIdRes() {
    }
}
