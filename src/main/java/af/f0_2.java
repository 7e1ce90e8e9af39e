/*
 * Public static entry points for map helpers: each method forwards its arguments to h0_2 or i0_2
 * and returns the result unchanged.
 */
package af;

import java.util.Map;

public final class f0_2 extends k0_2 {
    public static int a(int i) {
        return h0_2.a(i);
    }

    public static Map d() {
        return i0_2.d();
    }

    public static Map g(Iterable iterable) {
        return i0_2.g(iterable);
    }

    public static Map i(Map map) {
        return i0_2.i(map);
    }

    public static Map j(Map map) {
        return i0_2.j(map);
    }
}
