// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package net.lanrorel.mojito;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The viewer page's container for the image. The app only places it in layouts and names it in callbacks. */
public class MojitoView extends FrameLayout {
    public MojitoView(Context context) {
        super(context);
    }

    public MojitoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
