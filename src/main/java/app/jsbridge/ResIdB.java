/*
 * Holds one fixed integer constant, read through the public value field.
 */
package app.jsbridge;

public final class ResIdB {
    public static final int value = 2131623936;
}
