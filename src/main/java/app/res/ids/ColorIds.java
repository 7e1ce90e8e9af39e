/*
 * Three fixed int constants assigned in a static block rather than as constant expressions.
 */
package app.res.ids;

public final class ColorIds {

    public final static int COLOR_1;
    public final static int COLOR_2;
    public final static int COLOR_3;

    static {
        COLOR_1 = 2131034167;
        COLOR_2 = 2131034207;
        COLOR_3 = 2131034865;
    }

}
