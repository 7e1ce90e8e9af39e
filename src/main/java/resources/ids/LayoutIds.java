/*
 * Holds two int fields, firstLayoutId and secondLayoutId, both set once in a static block when the
 * class loads.
 */
package resources.ids;

public final class LayoutIds {
    public static final int firstLayoutId;
    public static final int secondLayoutId;

    static {
        firstLayoutId = 2131427424;
        secondLayoutId = 2131427483;
    }
}
