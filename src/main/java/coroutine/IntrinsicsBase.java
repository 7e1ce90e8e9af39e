/*
 * Returns the shared COROUTINE_SUSPENDED marker from CoroutineSingletons.
 */
package coroutine;

class IntrinsicsBase {
    public static Object getCoroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
