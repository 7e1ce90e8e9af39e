// Small stand-in for PinnedSectionItemDecoration (not served by the registry), written from the app's callers.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Told when a pinned header is clicked; subclasses override what they need. */
public class OnHeaderClickAdapter {
    /** id is the clicked view's id, position the header's adapter position. */
    public void onHeaderClick(View view, int id, int position) {
    }
}
