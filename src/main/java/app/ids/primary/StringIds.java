package app.ids.primary;

/**
 * String ids use the 0x7f12 prefix. They are inlined constants like the drawable ids.
 */
public final class StringIds {
    /**
     * stringA and stringB are far apart (0x128 and 0x170 in the low bits), so they are not
     * adjacent entries.
     */
    public static final int stringA = 0x7f120128;
    public static final int stringB = 0x7f120170;
}
