/*
 * Forwards set helpers to m0_2, n0_2 and o0_2 and returns each result as is, through one public
 * class.
 */
package af;

import java.util.Set;

public final class l0_2 extends o0_2 {
    public static Set a(Object value) {
        return m0_2.a(value);
    }

    public static Set b() {
        return n0_2.b();
    }

    public static Set d(Set set, Iterable iterable) {
        return o0_2.d(set, iterable);
    }
}
