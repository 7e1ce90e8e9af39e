/*
 * Lets a listener allow or refuse opening and closing a view.
 */
package swipe.menu;

import android.view.View;

public interface SwipeGuard
{

    boolean canOpen(View v);

    boolean canClose(View v);

}
