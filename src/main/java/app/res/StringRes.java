/*
 * Holds one string resource id, copied from R.string, for the countdown label.
 */
package app.res;

import com.obtaren.shop.R;

/** VerifyCodeDialog's resend countdown label. */
public final class StringRes {
    public static final int resendCountdownLabel = R.string.confirm_resend_countdown;

    private StringRes() {
    }
}
