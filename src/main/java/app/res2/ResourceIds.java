/*
 * Holds four integer resource ids as named constants for code that refers to them.
 */
package app.res2;

public final class ResourceIds {
    public static final int firstId = 2131820570;
    public static final int fourthId = 2131821396;
    public static final int secondId = 2131820572;
    public static final int thirdId = 2131821041;
}
