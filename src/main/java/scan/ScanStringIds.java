package scan;

import com.obtaren.shop.R;

/** Strings of scan results (coupon codes). */
public final class ScanStringIds {
    /**
     * A resource id; resolve it through a context before showing it.
     */
    public static final int receive_success = R.string.scan_coupon_received;
    public static final int scan_error = R.string.scan_error;

    private ScanStringIds() {
    }
}
