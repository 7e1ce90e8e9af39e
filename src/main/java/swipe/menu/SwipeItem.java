/*
 * A swipeable row. It takes touch events, scrolls smoothly to a position, binds left and right
 * menu views to a controller, reports whether it is swiping or open, and gives out an animator
 * listener for a simulated direction.
 */
package swipe.menu;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface SwipeItem
{
    boolean isSwiping();

    void handleTouch(MotionEvent ev);

    void smoothScrollTo(int destX, int destY, int duration);

    void setSwipeEnabled( boolean swipeable);

    void setSwipeListener(SwipeGuard listener);


    void bindMenu(SwipeController controller, View left, View right);

    @NonNull View getView();

    @NonNull
    View getContentView();


    boolean isMenuOpen();

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int simulatedDirection);

}
