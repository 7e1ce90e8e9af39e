// Small stand-in for SmartRefreshLayout 1.x (not served by the registry), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/** Handed to a header in onInitialized: the layout that hosts it. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
