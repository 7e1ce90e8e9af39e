package app.ids.secondary;

/**
 * This id shares the 0x7f12 string prefix with StringIds but does not equal either of its values.
 */
public final class StringAltIds {
    /**
     * At 0x7f120122, this id sits just below StringIds.stringA (0x7f120128).
     */
    public static final int stringAltA = 0x7f120122;
}
