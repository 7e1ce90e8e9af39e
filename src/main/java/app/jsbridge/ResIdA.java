/*
 * Holds one fixed integer constant, read through the public value field.
 */
package app.jsbridge;

public final class ResIdA {
    public static final int value = 2131427415;
}
