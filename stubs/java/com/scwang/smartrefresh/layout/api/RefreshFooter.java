// Small stand-in for SmartRefreshLayout 1.x (not served by the registry), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** Returns true when the footer handled the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
