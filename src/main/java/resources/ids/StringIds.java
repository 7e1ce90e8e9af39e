/*
 * Holds three int fields set once in a static block at class load; being assigned there, they are
 * not compile-time constants.
 */
package resources.ids;

public final class StringIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131034896;
        secondId = 2131034949;
        thirdId = 2131035009;
    }
}
