/*
 * Swipe callback that is also told when the menu opens or closes. Its use is restricted to the
 * library and subclasses.
 */
package swipe.menu;

import androidx.annotation.RestrictTo;

public interface SwipeStateCallback extends SwipeCallback
{

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean onSwipeStateChanged(boolean menuOpen);
}
