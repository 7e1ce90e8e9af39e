package app.ids.primary;

import com.obtaren.shop.R;

/** Drawables (and the stepper's count colour) of the goods bottom bar, spec and take-out dialogs. */
public final class DrawableRes2 {
    public static final int btn_main_selector = R.drawable.goods_btn_main_selector;
    public static final int dealerConfirmButtonBg = R.drawable.goods_dealer_confirm_button;
    public static final int listDivider = R.drawable.goods_list_divider;
    /**
     * A colour id, not a drawable, although it is kept here. Use it with colour APIs.
     */
    public static final int stepperCountColor = R.color.goods_stepper_count;

    private DrawableRes2() {
    }
}
