/*
 * Forwards each possible result point reported by the ZXing decoder to the given ViewfinderView by
 * calling its addPossibleResultPoint.
 */
package scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class ViewfinderAdapter implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }

    public ViewfinderAdapter(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }
}
