/*
 * Collects list, collection and iterable helpers behind one public final class. Each method
 * forwards its arguments unchanged to a static method of w_2, n_2, o_2, p_2, s_2, t_2 or v_2 and
 * returns that result, adding no checks of its own. m_2 holds no fields, so its calls are
 * independent and need no particular order.
 */
package af;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class m_2 extends w_2 {
    public static List A(List list, int i) {
        return w_2.A(list, i);
    }

    public static Object C(List list) {
        return w_2.C(list);
    }

    public static Object D(List list) {
        return w_2.D(list);
    }

    public static int F(List list, Object value) {
        return w_2.F(list, value);
    }

    /**
     * All ten arguments, including the Function1 and the trailing flags and marker, go to w_2.H in
     * the same order; m_2 inspects none of them.
     */
    public static Appendable H(Iterable iterable, Appendable appendable, CharSequence first, CharSequence second,
            CharSequence third, int i, CharSequence fourth, Function1 function, int flags, Object marker) {
        return w_2.H(iterable, appendable, first, second, third, i, fourth, function, flags, marker);
    }

    /**
     * Same forwarding as H minus the Appendable, returning the String that w_2.J gives back.
     */
    public static String J(Iterable iterable, CharSequence first, CharSequence second, CharSequence third,
            int i, CharSequence fourth, Function1 function, int flags, Object marker) {
        return w_2.J(iterable, first, second, third, i, fourth, function, flags, marker);
    }

    public static Object K(List list) {
        return w_2.K(list);
    }

    public static Object L(List list) {
        return w_2.L(list);
    }

    public static List M(Collection collection, Iterable iterable) {
        return w_2.M(collection, iterable);
    }

    public static List N(Collection collection, Object value) {
        return w_2.N(collection, value);
    }

    public static Object O(Iterable iterable) {
        return w_2.O(iterable);
    }

    public static List Q(Iterable iterable, int i) {
        return w_2.Q(iterable, i);
    }

    public static List S(Iterable iterable) {
        return w_2.S(iterable);
    }

    public static List U(Collection collection) {
        return w_2.U(collection);
    }

    public static Set V(Iterable iterable) {
        return w_2.V(iterable);
    }

    public static List W(Iterable iterable, Iterable other) {
        return w_2.W(iterable, other);
    }

    public static List b(Object value) {
        return n_2.b(value);
    }

    /**
     * Varargs: a call with no arguments passes an empty array, and a single Object[] argument is
     * passed as that array itself.
     */
    public static ArrayList c(Object... values) {
        return o_2.c(values);
    }

    /**
     * Six arguments go to o_2.f in order, flags and marker included.
     */
    public static int f(List list, Comparable comparable, int i, int j, int flags, Object marker) {
        return o_2.f(list, comparable, i, j, flags, marker);
    }

    public static List g() {
        return o_2.g();
    }

    public static int h(List list) {
        return o_2.h(list);
    }

    public static List i(Object... values) {
        return o_2.i(values);
    }

    public static List j(Object... values) {
        return o_2.j(values);
    }

    public static List k(Object... values) {
        return o_2.k(values);
    }

    public static List l(List list) {
        return o_2.l(list);
    }

    /**
     * Takes and returns nothing, so any effect lies in o_2.n alone; o works the same way with
     * o_2.o.
     */
    public static void n() {
        o_2.n();
    }

    public static void o() {
        o_2.o();
    }

    public static int p(Iterable iterable, int i) {
        return p_2.p(iterable, i);
    }

    public static void r(List list) {
        s_2.r(list);
    }

    public static void s(List list, Comparator comparator) {
        s_2.s(list, comparator);
    }

    public static boolean t(Collection collection, Iterable iterable) {
        return t_2.t(collection, iterable);
    }

    public static boolean u(Collection collection, Object[] values) {
        return t_2.u(collection, values);
    }

    /**
     * The Class argument is forwarded as is; m_2 performs no type check of its own.
     */
    public static List v(Iterable iterable, Class type) {
        return v_2.v(iterable, type);
    }

    public static void x(List list) {
        v_2.x(list);
    }

    /**
     * Returns mf.g_2, a type from package mf, not the g_2 of package af.
     */
    public static mf.g_2 y(Iterable iterable) {
        return w_2.y(iterable);
    }

    public static boolean z(Iterable iterable, Object value) {
        return w_2.z(iterable, value);
    }
}
