// Small stand-in for SmartRefreshLayout 1.x (not served by the registry), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/** The view shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
