/*
 * Frame that wraps a caller's completion for a direct call (ContinuationUtils.wrapWithContinuationImpl):
 * when the called function resumes it, the value goes on to the completion unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ContextContinuation extends SuspendContinuation {
    public ContextContinuation(CoroutineContext context, Continuation completion) {
        super(completion, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return throwOnFailure(result);
    }
}
