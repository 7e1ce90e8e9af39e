package app.resources;

import com.obtaren.shop.R;

/** The frame of the six password boxes. */
public final class DrawableRes2 {
    /**
     * One drawable frames all six boxes together.
     */
    public static final int bg_password_points = R.drawable.pay_password_points;

    private DrawableRes2() {
    }
}
