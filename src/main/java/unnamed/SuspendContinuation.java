/*
 * Base of the frames of suspending calls. invokeSuspend runs the call on from its saved label and
 * returns its outcome, or SUSPENDED when it waits again. resumeWith feeds an outcome to
 * invokeSuspend and hands the result on to the completion; a completion that is itself a frame is
 * run in the same loop. A failure travels as kotlin.Result.Failure. cachedContinuation holds what
 * ContinuationUtils.intercepted made for this frame.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendContinuation implements Continuation {
    /** Returned by a suspending call that will resume its continuation later. */
    public static final Object SUSPENDED = new Object();
    public final Continuation completion;
    public final CoroutineContext context;
    public transient Continuation cachedContinuation;

    public SuspendContinuation(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : EmptyContexts.INSTANCE);
    }

    public SuspendContinuation(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    public Continuation createCoroutine(Continuation completion) {
        throw new UnsupportedOperationException("createCoroutine(Continuation) has not been overridden");
    }

    public Continuation createCoroutine(Object value, Continuation completion) {
        throw new UnsupportedOperationException("createCoroutine(Object, Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        SuspendContinuation frame = this;
        while (true) {
            Continuation next = frame.completion;
            Object outcome;
            try {
                outcome = frame.invokeSuspend(result);
                if (outcome == SUSPENDED) {
                    return;
                }
            } catch (Throwable th) {
                outcome = new Result.Failure(th);
            }
            if (!(next instanceof SuspendContinuation)) {
                next.resumeWith(outcome);
                return;
            }
            frame = (SuspendContinuation) next;
            result = outcome;
        }
    }

    /** Returns result, or throws the exception of a Result.Failure. */
    public static Object throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            SuspendContinuation.<RuntimeException>rethrow(((Result.Failure) result).exception);
        }
        return result;
    }

    private static <T extends Throwable> void rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
