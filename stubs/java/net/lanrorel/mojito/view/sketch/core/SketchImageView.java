// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package net.lanrorel.mojito.view.sketch.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView Sketch displays into. */
public class SketchImageView extends ImageView implements SketchView {
    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayResourceImage(int drawableResId) {
        setImageResource(drawableResId);
    }
}
