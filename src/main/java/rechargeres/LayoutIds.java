/*
 * Gives the layouts of the recharge screens, fragments and dialogs camel-case names; each field
 * reads the R.layout whose snake-case file name matches, for example activityEload reads
 * activity_eload.
 */
package rechargeres;

import com.obtaren.shop.R;

/** Layouts of the recharge bindings. */
public final class LayoutIds {
    public static final int activityEload = R.layout.activity_eload;
    public static final int activitySteamRecharge = R.layout.activity_steam_recharge;
    public static final int dialogInputOtherAmount = R.layout.dialog_input_other_amount;
    public static final int dialogRechargeVoucher = R.layout.dialog_recharge_voucher;
    public static final int fragmentFlowRecharge = R.layout.fragment_flow_recharge;
    public static final int fragmentMobileRecharge = R.layout.fragment_mobile_recharge;

    private LayoutIds() {
    }
}
