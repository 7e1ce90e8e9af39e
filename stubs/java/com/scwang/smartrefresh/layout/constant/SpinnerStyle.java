// Small stand-in for SmartRefreshLayout 1.x (not served by the registry), written from the app's callers.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves: Translate slides down with the content, Scale grows with the pull. This stand-in lays both out the same way. */
public enum SpinnerStyle {
    Translate, Scale
}
