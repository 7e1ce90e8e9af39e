/*
 * Holds the view ids of the recharge footer and its pay button in package recharge.
 */
package recharge;

import com.obtaren.shop.R;

/** Views of the recharge footer (RechargeBottomView) and its pay button (RechargeButton). */
public final class ViewIds {
    public static final int layout_voucher = R.id.layout_voucher;
    /**
     * This field is an R.id, while recharge.LayoutIds has a field of the same name that is an
     * R.layout; the two are different kinds of resource.
     */
    public static final int recharge_view_recharge_btn = R.id.recharge_view_recharge_btn;
    public static final int tv_voucher_text = R.id.tv_voucher_text;
    public static final int tv_recharge_tip = R.id.tv_recharge_tip;
    public static final int layout_recharge = R.id.layout_recharge;
    public static final int tv_recharge_save = R.id.tv_recharge_save;
    public static final int tv_recharge = R.id.tv_recharge;

    private ViewIds() {
    }
}
