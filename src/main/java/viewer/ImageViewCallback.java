/*
 * Callbacks for a viewed image: context-provider attachment, drag state, scale and page size, plus
 * its View.
 */
package viewer;

import android.view.View;

/**
 * Image View Callback
 */
public interface ImageViewCallback {

    void onAttach(ViewContextProvider provider);

    void onDragState(boolean isOutSide, boolean correctPosition);

    void onScale(float x, float y);

    void onPageSize(int width, int height);

    View getView();
}
