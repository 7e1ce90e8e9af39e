/*
 * Builds a ValuePair from two values through the static pairOf helper.
 */
package util.lazy;

public final class PairFactory {
    public static final <A, B> ValuePair<A, B> pairOf(A a, B b) {
        return new ValuePair<>(a, b);
    }
}
