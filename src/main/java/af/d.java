/*
 * Public static entry points for array helpers: every method passes its arguments unchanged to the
 * same-named static method of g_2 or h_2 and returns that result, adding no checks or state of its
 * own.
 */
package af;

import java.util.List;

import kotlin.jvm.JvmName;

public final class d extends h_2 {
    public static List b(Object[] array) {
        return g_2.b(array);
    }

    public static byte[] c(byte[] array, byte[] other, int i, int j, int k) {
        return g_2.c(array, other, i, j, k);
    }

    /**
     * The trailing int flags and Object marker are forwarded as received; d reads neither, here or
     * in f, j and k.
     */
    public static byte[] e(byte[] array, byte[] other, int i, int j, int k, int flags, Object marker) {
        return g_2.e(array, other, i, j, k, flags, marker);
    }

    public static Object[] f(Object[] array, Object[] other, int i, int j, int k, int flags, Object marker) {
        return g_2.f(array, other, i, j, k, flags, marker);
    }

    /**
     * Carries the name copyOfRange in its JvmName annotation; the body is the same three-argument
     * forward to g_2 as elsewhere.
     */
    @JvmName(name = "copyOfRange")
    public static byte[] g(byte[] array, int i, int j) {
        return g_2.g(array, i, j);
    }

    public static void i(Object[] array, Object value, int i, int j) {
        g_2.i(array, value, i, j);
    }

    public static void j(int[] array, int i, int j, int k, int flags, Object marker) {
        g_2.j(array, i, j, k, flags, marker);
    }

    public static void k(Object[] array, Object value, int i, int j, int flags, Object marker) {
        g_2.k(array, value, i, j, flags, marker);
    }

    /**
     * mf.g_2 is written fully qualified because the bare g_2 used in this package refers to a
     * different class.
     */
    public static mf.g_2 l(Object[] array) {
        return h_2.l(array);
    }

    public static boolean m(Object[] array, Object value) {
        return h_2.m(array, value);
    }

    public static List n(Object[] array) {
        return h_2.n(array);
    }

    public static kotlin.ranges.j_2 p(Object[] array) {
        return h_2.p(array);
    }

    public static int q(Object[] array) {
        return h_2.q(array);
    }

    public static char s(char[] array) {
        return h_2.s(array);
    }

    public static Object t(Object[] array) {
        return h_2.t(array);
    }

    public static List u(Object[] array) {
        return h_2.u(array);
    }

    public static List v(Object[] array) {
        return h_2.v(array);
    }
}
