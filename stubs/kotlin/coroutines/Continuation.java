/*
 * Stand-in for kotlin.coroutines.Continuation as the project's Java calls it: the context a
 * suspended call runs in, and resumeWith, which hands the call's outcome (a value, or a
 * kotlin.Result.Failure) to whoever waits for it.
 */
package kotlin.coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
