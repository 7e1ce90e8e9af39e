package app.ids.primary;

import com.obtaren.shop.R;

/** Colours and plain backgrounds of the goods bottom bar and spec dialog. */
public final class ColorRes {
    public static final int background_basic_tip_bottom = R.color.goods_tip_bottom;
    public static final int background_take_out_action_bottom = R.color.goods_take_out_action;
    /**
     * The confirm button's colours, one for each enabled state.
     */
    public static final int confirmButtonBg = R.color.goods_confirm_button;
    public static final int confirmButtonDisabledBg = R.color.goods_confirm_button_disabled;

    private ColorRes() {
    }
}
