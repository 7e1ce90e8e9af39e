// Uses internal classes of the Kotlin coroutine runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * @see kotlin.coroutines.intrinsics.createCoroutineUnintercepted
 */
internal fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Registers the new coroutine with the debug probes. The continuation returned here becomes
    // the completion of the one built below.
    val probeCompletion = probeCoroutineCreated(completion)
    @Suppress("UNCHECKED_CAST")
    return if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // An empty context gets a RestrictedContinuationImpl, which has no interceptor. Otherwise
        // a ContinuationImpl keeps the context so that intercepted can find one.
        if (context === EmptyCoroutineContext) object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {

            // 0: not started, 1: started, 2: completed
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    // The first resume rethrows any failure passed in, then runs the function with
                    // this object as its continuation. The function's result, or
                    // COROUTINE_SUSPENDED, goes back to the resume loop.
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutine as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    // The second resume delivers the result after the function had suspended. A
                    // third resume is an error.
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }

        } else object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {

            // 0: not started, 1: started, 2: completed
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutine as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }

        }
    }
}


/**
 * Only a ContinuationImpl is wrapped by its context's interceptor, and the wrapper is cached after
 * the first call. Other continuations are returned unchanged.
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> {
    @Suppress("UNCHECKED_CAST")
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}
