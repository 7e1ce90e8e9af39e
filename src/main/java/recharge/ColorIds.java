package recharge;

import com.obtaren.shop.R;

/** Backgrounds of the recharge pay button, enabled and disabled. */
public final class ColorIds {
    /**
     * These are resource ids, not colour values; resolve them through a context before use.
     */
    public static final int recharge_bg_btn = R.color.recharge_bg_btn;
    public static final int recharge_bg_btn_disable = R.color.recharge_bg_btn_disable;

    private ColorIds() {
    }
}
