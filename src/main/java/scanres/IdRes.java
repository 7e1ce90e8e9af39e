package scanres;

import com.obtaren.shop.R;

/** View ids of the scan screen: a = the capture fragment's container, d = the view sized to the status bar. */
public final class IdRes {
    /**
     * Same resource as resources.IdRes.contentLayout; both name one id.
     */
    public static final int a = R.id.contentLayout;
    public static final int d = R.id.scanStatusBar;

    private IdRes() {
    }
}
