package app.res;

import com.obtaren.shop.R;

/** The theme of the bottom picker dialogs. */
public final class Styles {
    /**
     * The field name differs from the style name BottomPickerDialog.
     */
    public static final int customDialog = R.style.BottomPickerDialog;

    private Styles() {
    }
}
