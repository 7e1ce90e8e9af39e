package scanres;

import com.obtaren.shop.R;

/** Strings of the scan screen: a = camera permission denied. */
public final class ScanStringIds {
    /**
     * A resource id; resolve it through a context before showing it.
     */
    public static final int a = R.string.scan_camera_denied;

    private ScanStringIds() {
    }
}
