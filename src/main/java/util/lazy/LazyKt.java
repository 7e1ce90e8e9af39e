/*
 * Offers a static lazy factory that passes the initializer to LazyFactory and casts the result.
 */
package util.lazy;

import kotlin.jvm.functions.Function0;

public final class LazyKt extends LazyKtBase {
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return (Lazy<T>) LazyFactory.create(initializer);
    }
}
