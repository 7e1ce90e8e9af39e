/*
 * Holds one int, integerId, set in a static block when the class loads, so it is not a
 * compile-time constant.
 */
package resources.ids;

public final class IntegerIds {
    public static final int integerId;

    static {
        integerId = 2131755008;
    }
}
