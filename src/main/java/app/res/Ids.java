package app.res;

import com.obtaren.shop.R;

/** Views of the bottom picker dialog and its rows (app.dialog pickers). */
public final class Ids {
    /**
     * The short field names are the ones the pickers use. The resource names carry a picker_
     * prefix.
     */
    public static final int btnClose = R.id.picker_close;
    public static final int tvTitle = R.id.picker_title;
    public static final int recyclerView = R.id.picker_list;
    public static final int layoutItem = R.id.picker_item;
    public static final int tvName = R.id.picker_item_name;
    public static final int ivSelected = R.id.picker_item_selected;

    private Ids() {
    }
}
