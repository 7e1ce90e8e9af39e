package app.core.user.record;

import app.util.PrefsHelper;

/** Remembers when the voucher centre was last entered (0 after a voucher was redeemed there). */
public final class VoucherCenterRecord {
    private static final String KEY_ENTER_TIME = "KEY_VOUCHER_CENTER_ENTER_TIME";

    private VoucherCenterRecord() {
    }

    public static void setEnterTime(long time) {
        // apply() writes to disk in the background, but a later read from these prefs already sees
        // the value.
        PrefsHelper.getPrefs().edit().putLong(KEY_ENTER_TIME, time).apply();
    }
}
