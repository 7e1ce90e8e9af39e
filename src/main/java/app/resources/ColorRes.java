package app.resources;

import com.obtaren.shop.R;

/** The dividers between the password boxes. */
public final class ColorRes {
    /**
     * The divider colour of the ordinary state. No other state's colour is defined here.
     */
    public static final int divider_normal = R.color.pay_divider_normal;

    private ColorRes() {
    }
}
