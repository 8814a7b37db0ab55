/*
 * Unstarted coroutine of a two-argument suspending function with its first argument: the first
 * resume calls function(value, this frame), the second passes the function's late result on.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class UninterceptedValueContextContinuation extends SuspendContinuation {
    public final ChannelFunction2 function;
    public final Object value;
    public int label;

    public UninterceptedValueContextContinuation(Continuation completion, CoroutineContext context, ChannelFunction2 function, Object value) {
        super(completion, context);
        this.function = function;
        this.value = value;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                this.label = 1;
                throwOnFailure(result);
                return this.function.invoke(this.value, this);
            case 1:
                this.label = 2;
                return throwOnFailure(result);
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
