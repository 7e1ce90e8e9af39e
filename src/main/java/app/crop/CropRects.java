/*
 * Value holder pairing an outer and an inner rectangle with horizontal and vertical inset amounts,
 * all set once in the constructor and exposed through getters only.
 */
package app.crop;

import android.graphics.RectF;

public class CropRects {
    private RectF outerRect;
    private RectF innerRect;
    private float insetX;
    private float insetY;

    public CropRects(RectF outerRect, RectF innerRect, float insetX, float insetY) {
        // The caller's RectF objects are stored as given, so later changes to those mutable
        // rectangles show through the getters.
        this.outerRect = outerRect;
        this.innerRect = innerRect;
        this.insetX = insetX;
        this.insetY = insetY;
    }

    public RectF getOuterRect() {
        return outerRect;
    }

    public float getInsetY() {
        return insetY;
    }

    public RectF getInnerRect() {
        return innerRect;
    }

    public float getInsetX() {
        return insetX;
    }
}
