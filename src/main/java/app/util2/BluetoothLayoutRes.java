/*
 * Four fixed int constants set in a static block, so none is a constant expression usable as a
 * case label.
 */
package app.util2;

public final class BluetoothLayoutRes {

    public static final int LAYOUT_1;
    public static final int LAYOUT_2;
    public static final int LAYOUT_3;
    public static final int LAYOUT_4;

    static {
        LAYOUT_1 = 2131427360;
        LAYOUT_2 = 2131427420;
        LAYOUT_3 = 2131427447;
        LAYOUT_4 = 2131427537;
    }

}
