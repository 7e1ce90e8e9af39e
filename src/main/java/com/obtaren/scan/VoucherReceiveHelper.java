package com.obtaren.scan;

import android.content.Context;

import com.obtaren.base.BaseActivity;

/**
 * Redeems a voucher code typed or scanned in the voucher centre, with the image captcha, through
 * ScanHandler's coupon requests: codes starting 90 are platform vouchers, 80 store vouchers and 70
 * recharge vouchers.
 */
public final class VoucherReceiveHelper {

    /** The outcome of one redeem attempt; also usable as ScanActivity's scan callback. */
    public interface Callback extends ScanHandler.ScanCallback {
        void onSuccess();

        void onFail();

        /**
         * Scan outcomes map onto redeem outcomes: the coupons click counts as success, cancel as
         * failure.
         */
        @Override
        default void onCouponsClick() {
            onSuccess();
        }

        @Override
        default void onCancel() {
            onFail();
        }
    }

    private final ScanHandler handler;

    /**
     * Each instance binds the shared handler to this activity, replacing any earlier one.
     */
    private VoucherReceiveHelper(BaseActivity activity) {
        handler = ScanHandler.forActivity(activity);
    }

    /** Binds the shared ScanHandler to the activity; the context must be a BaseActivity. */
    public static VoucherReceiveHelper getInstance(Context context) {
        // Any other context fails with a ClassCastException here.
        return new VoucherReceiveHelper((BaseActivity) context);
    }

    public void receiveType90(String code, String captchaKey, String captcha, Callback callback) {
        handler.receivePlatformCoupons(code, captchaKey, captcha, callback);
    }

    public void receiveType80(String code, String captchaKey, String captcha, Callback callback) {
        handler.receiveStoreCoupons(code, captchaKey, captcha, callback);
    }

    /**
     * Only recharge vouchers take isScan, which tells a scanned code from a typed one.
     */
    public void receiveType70(String code, boolean isScan, String captchaKey, String captcha, Callback callback) {
        handler.receiveRechargeCoupons(code, isScan, captchaKey, captcha, callback);
    }

    /** Drops the screen and callback the shared ScanHandler holds. */
    public void release() {
        // Call this when done, so the shared handler stops holding this screen and callback.
        handler.reset();
    }
}
