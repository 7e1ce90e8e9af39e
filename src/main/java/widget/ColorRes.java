package widget;

import com.obtaren.shop.R;

/** Colours of the base screens. */
public final class ColorRes {
    /**
     * This is a colour resource id, not a resolved colour value.
     */
    public static final int statusBarColor = R.color.status_bar;

    private ColorRes() {
    }
}
