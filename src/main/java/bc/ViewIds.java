/*
 * Copies ten view ids of one voucher picker row from R.id: the check mark and its area, the
 * voucher body, the unavailable label, the store, time, description and two condition texts, and
 * the not-use-coupons text.
 */
package bc;

import com.obtaren.shop.R;

/** Views of a row of the recharge voucher picker. */
public final class ViewIds {
    public static final int ivCheck = R.id.ivCheck;
    public static final int tvUnavailable = R.id.tvUnavailable;
    public static final int layoutVoucherBody = R.id.layoutVoucherBody;
    public static final int layoutVoucherCheck = R.id.layoutVoucherCheck;
    public static final int tvStoreName = R.id.tvStoreName;
    public static final int tvCouponTime = R.id.tvCouponTime;
    public static final int tvCouponDesc = R.id.tvCouponDesc;
    public static final int tvCouponCondition1 = R.id.tvCouponCondition1;
    public static final int tvCouponCondition2 = R.id.tvCouponCondition2;
    public static final int tvNotUseCoupons = R.id.tvNotUseCoupons;

    private ViewIds() {
    }
}
