// Small stand-in for ScrollableLayout (com.scrollablelayout, not served by the registry), written from the app's callers.
package com.scrollablelayout;

import android.view.View;

/** Knows the scrolling view under a ScrollableLayout's header, e.g. the list on the current tab. */
public class ScrollableHelper {
    private View scrollTarget;

    public void setScrollTarget(View scrollTarget) {
        this.scrollTarget = scrollTarget;
    }

    /** True when there is no target or it is scrolled to its top. */
    public boolean isTop() {
        return scrollTarget == null || !scrollTarget.canScrollVertically(-1);
    }
}
