/*
 * Holds one int, drawableId, set in a static block; assigned there, it is not a compile-time
 * constant and cannot be a switch label.
 */
package resources.ids;

public final class DrawableIds {
    public static final int drawableId;

    static {
        drawableId = 2131165889;
    }
}
