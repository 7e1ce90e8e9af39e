/*
 * Drives one swipe menu. It closes the menu, builds its animator, and sets the menu creator, the
 * direction and callbacks ranked by priority. Most setters return the controller so calls can be
 * chained.
 */
package swipe.menu;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import style.MenuStyle;

public interface SwipeController {

    SwipeController close();

    ValueAnimator createAnimator(int animationDuration);

    SwipeController setMenuCreator(@NonNull MenuStyle creator);

    @NonNull
    RefreshLayout getSwipeLayout();

    SwipeController addCallback(@NonNull SwipeCallback callback, int priority);

    SwipeController setDirection(int direction, boolean iconsMode);
}
