/*
 * Layout whose swiping can be toggled; the setter returns itself for chaining.
 */
package swipe.menu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayout {

    RefreshLayout setSwipeable(boolean swipeable);

    @NonNull ViewGroup getLayout();
}
