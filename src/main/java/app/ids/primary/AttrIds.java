/*
 * Holds two int constants written as hex literals; no behaviour.
 */
package app.ids.primary;

public final class AttrIds {
    public static final int attrA = 0x7f01000e;
    public static final int attrB = 0x7f01000f;
}
