package app.jsbridge;

public final class StringRes {
    /**
     * These are compile-time constants, so callers inline them and must be recompiled after any
     * change.
     */
    public static final int value = 2131820662;
    public static final int value2 = 2131820869;
    public static final int value3 = 2131821135;
}
