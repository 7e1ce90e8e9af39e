package res;

import com.obtaren.shop.R;

/** Colours of the toast drawn by app.util.ToastUtils, and of the recharge amount hint. */
public final class ColorRes {
    /**
     * These are resource ids; resolve them with a context before setting them on the toast.
     */
    public static final int toast_background = R.color.toast_background;
    public static final int toast_text = R.color.toast_text;
    /** The other-amount dialog's hint: over the limit, and within it. */
    public static final int warning = R.color.recharge_amount_warning;
    public static final int normal = R.color.recharge_amount_normal;

    private ColorRes() {
    }
}
