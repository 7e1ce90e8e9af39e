// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package net.lanrorel.mojito.view.sketch.core;

import android.graphics.drawable.Drawable;

/** A view Sketch can show images in. */
public interface SketchView {
    Drawable getDrawable();

    void setImageDrawable(Drawable drawable);
}
