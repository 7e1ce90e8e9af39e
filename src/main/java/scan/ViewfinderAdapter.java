package scan;

import barcode.ResultPoint;
import barcode.ResultPointCallback;

import com.uuzuche.lib_zxing.view.ViewfinderView;

/**
 * Passes each possible result point from the decoder straight to the viewfinder view.
 */
public final class ViewfinderAdapter implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.a(point);
    }

    public ViewfinderAdapter(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }
}
