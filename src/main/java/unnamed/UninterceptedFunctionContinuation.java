/*
 * UninterceptedContinuation for a completion whose context is EmptyContexts.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class UninterceptedFunctionContinuation extends UninterceptedContinuation {
    public UninterceptedFunctionContinuation(ChannelFunction function, Continuation completion) {
        super(completion, EmptyContexts.INSTANCE, function);
    }
}
