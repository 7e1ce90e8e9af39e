/*
 * Receives the ViewPager and its FrameLayout container, plus drag-state and scale updates with the
 * same signatures as ImageViewCallback.
 */
package viewer;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager Callback
 */
public interface PagerCallback {

    void setPager(ViewPager targetView);

    void onDragState(boolean isOutSide, boolean correctPosition);

    void onScale(float x, float y);

    void setContainer(FrameLayout container);
}
