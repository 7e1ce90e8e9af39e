package app.core.common.recharge;

import android.text.TextUtils;

import dealer.DealerMode;

/** Tells the recharge (e-load) store apart: its vouchers are used on the e-load screen. */
public final class RechargeStoreUtils {

    private RechargeStoreUtils() {
    }

    /** The recharge store is the one the e-load screen loads vouchers for (DealerMode.store). */
    public static boolean isRechargeStore(String storeId) {
        return !TextUtils.isEmpty(storeId) && storeId.equals(DealerMode.store);
    }
}
