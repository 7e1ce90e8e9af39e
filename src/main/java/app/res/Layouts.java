package app.res;

import com.obtaren.shop.R;

/** The bottom picker dialog and its row (app.dialog pickers). */
public final class Layouts {
    public static final int dialogBottomPicker = R.layout.dialog_bottom_picker;
    /**
     * Row layout of the picker list, separate from the dialog's own layout.
     */
    public static final int itemBottomPicker = R.layout.item_bottom_picker;

    private Layouts() {
    }
}
