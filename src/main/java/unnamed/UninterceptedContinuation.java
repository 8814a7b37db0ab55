/*
 * Unstarted coroutine of a one-argument suspending function: the first resume (with Unit) calls
 * function with this frame, the second passes the function's late result on. Nothing runs before
 * the first resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class UninterceptedContinuation extends SuspendContinuation {
    public final ChannelFunction function;
    public int label;

    public UninterceptedContinuation(Continuation completion, CoroutineContext context, ChannelFunction function) {
        super(completion, context);
        this.function = function;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                this.label = 1;
                throwOnFailure(result);
                return this.function.invoke(this);
            case 1:
                this.label = 2;
                return throwOnFailure(result);
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
