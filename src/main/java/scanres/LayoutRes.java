package scanres;

import com.obtaren.shop.R;

/** Layouts of the scan screen: c = the camera view given to the capture fragment. */
public final class LayoutRes {
    /**
     * Renaming the layout file breaks this reference at compile time.
     */
    public static final int c = R.layout.layout_scan_camera;

    private LayoutRes() {
    }
}
