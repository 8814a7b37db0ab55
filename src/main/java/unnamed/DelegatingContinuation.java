/*
 * Continuation that, when resumed, records the result, sets the top bit of label and re-enters
 * handler.handle with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final SuspendHandler handler;

    public DelegatingContinuation(SuspendHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.handler.handle(null, this);
    }
}
