package app.res;

import com.obtaren.shop.R;

/** The pickers' "none" row. */
public final class Strings {
    /**
     * Label of the picker row that stands for no choice.
     */
    public static final int noneOption = R.string.confirm_none;

    private Strings() {
    }
}
