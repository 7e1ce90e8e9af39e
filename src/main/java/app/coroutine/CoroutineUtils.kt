/*
 * Runs a suspending lambda with a receiver directly on the calling thread, without a dispatcher.
 * startCoroutine hands the outcome to the completion continuation, while invokeInScope returns it,
 * or the suspended marker, to its caller. Both cast the lambda to a two-argument function and call
 * it with the receiver and a continuation.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.g_2
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.internal.a0_2
import kotlinx.coroutines.internal.v_2
import of.k1_2
import of.r_2

object CoroutineUtils {

    /**
     * 不经调度，在当前线程直接启动协程，结果通过 [completion] 回传。
     */
    @JvmStatic
    fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val st = g_2.a(completion)
        val result = try {
            val ctx = completion.context
            // The value returned here is handed back in the finally block, so that call runs
            // whether the block returns, suspends or throws.
            val oldValue = a0_2.c(ctx, null)
            try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, st)
            } finally {
                a0_2.a(ctx, oldValue)
            }
        } catch (e: Throwable) {
            // 方法执行异常
            st.resumeWith(Result.failure(e))
            // After a failure st has already been resumed, so this return keeps it from being
            // resumed a second time with a success.
            return
        }
        // A suspended block has produced no value yet, so st is not resumed here.
        if (result === COROUTINE_SUSPENDED) {
            return
        }
        // 返回结果
        @Suppress("UNCHECKED_CAST")
        st.resumeWith(Result.success(result as T))
    }

    /**
     * 在 [scope] 中直接执行 [block]：已完成时返回结果，否则返回 [COROUTINE_SUSPENDED]。
     */
    @JvmStatic
    fun <T, R> invokeInScope(
        scope: v_2<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            @Suppress("UNCHECKED_CAST")
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
        } catch (th: Throwable) {
            // A thrown exception is wrapped in r_2 and goes through scope.Q like any other result.
            r_2(th)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.Q(result)
        return if (state === k1_2.b) COROUTINE_SUSPENDED
        // return: 如果有异常则抛出异常
        else if (state is r_2) throw state.a
        else k1_2.h(state)
    }
}
