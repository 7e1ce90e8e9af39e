package bc;

import com.obtaren.shop.R;

/** Layout of a row of the recharge voucher picker. */
public final class LayoutIds {
    /**
     * The row layout that holds the views listed in ViewIds.
     */
    public static final int itemVoucher = R.layout.item_recharge_voucher;

    private LayoutIds() {
    }
}
