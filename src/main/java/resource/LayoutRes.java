/*
 * Gathers layout resource ids as annotated constants so code refers to them in one place.
 */
package resource;

/**
 * 布局资源id常量汇总
 */
public final class LayoutRes {
    @androidx.annotation.LayoutRes
    public static final int couponHeader = R.layout.item_coupon_header;

    @androidx.annotation.LayoutRes
    public static final int dropdownCoupon = R.layout.item_dropdown_coupon;

    @androidx.annotation.LayoutRes
    public static final int commonCpsAd = R.layout.item_common_cps_ad;

}
