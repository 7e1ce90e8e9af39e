package app.jsbridge;

public final class StringRes {
    /**
     * These are compile-time constants, so callers inline them and must be recompiled after any
     * change.
     */
    public static final int value = 2131820662;
    public static final int value2 = 2131820869;
    public static final int value3 = 2131821135;
    /** Toast when the contacts permission is refused (JsBridge contact picker). */
    public static final int contactPermissionDenied = com.obtaren.shop.R.string.contact_permission_denied;
    /** Title of the share sheet opened from a web page (JsBridge share). */
    public static final int shareTitle = com.obtaren.shop.R.string.share_title;
}
