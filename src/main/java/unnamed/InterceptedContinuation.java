/*
 * A frame as the context's interceptor runs it: each resumption is handed to the interceptor's
 * dispatch, which runs frame.resumeWith where it chooses.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class InterceptedContinuation implements Continuation {
    public final ContextInterceptor interceptor;
    public final SuspendContinuation frame;

    public InterceptedContinuation(ContextInterceptor interceptor, SuspendContinuation frame) {
        this.interceptor = interceptor;
        this.frame = frame;
    }

    @Override
    public CoroutineContext getContext() {
        return this.frame.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.interceptor.dispatch(getContext(), () -> this.frame.resumeWith(result));
    }
}
