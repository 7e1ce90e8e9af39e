/*
 * Holds two integer constants that a static initializer sets once.
 */
package app.res;

public final class LayoutIds {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131427465;
        secondId = 2131427466;
    }
}
