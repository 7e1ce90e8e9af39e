/*
 * Provides three shared coroutine Symbol markers, labelled NULL, UNINITIALIZED and DONE, exposed
 * to Java as plain static fields through JvmField.
 */
package channel;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.Symbol;

public final class SpecialSymbols {
    @JvmField
    public static final Symbol nullSymbol = new Symbol("NULL");
    @JvmField
    public static final Symbol uninitializedSymbol = new Symbol("UNINITIALIZED");
    @JvmField
    public static final Symbol doneSymbol = new Symbol("DONE");

}
