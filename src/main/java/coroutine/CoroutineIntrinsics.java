/*
 * Static entry points that forward coroutine creation and interception to CoroutineIntrinsicsKt,
 * and the suspension marker to IntrinsicsBase. The class holds no state.
 */
package coroutine;

import continuation.Continuation;

import kotlin.jvm.functions.Function2;

public final class CoroutineIntrinsics extends IntrinsicsBase{
    public static Continuation createCoroutine(Function2 f, Object receiver, Continuation completion) {
        return CoroutineIntrinsicsKt.createCoroutine(f, receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation) {
        return CoroutineIntrinsicsKt.intercepted(continuation);
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsBase.getCoroutineSuspended();
    }
}
