/*
 * Builds the swipe menu for a parent RefreshLayout.
 */
package swipe.menu;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SwipeMenuCreator {

    @NonNull
    SwipeMenu createMenu(@NonNull final Context context, @NonNull RefreshLayout parent);
}
