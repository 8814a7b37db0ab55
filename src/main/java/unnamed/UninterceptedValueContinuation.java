/*
 * UninterceptedValueContextContinuation for a completion whose context is EmptyContexts.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Passes EmptyContexts.INSTANCE as the context to the superclass, whatever context the completion
 * carries, and reorders the arguments so the completion comes first.
 */
public final class UninterceptedValueContinuation extends UninterceptedValueContextContinuation {
    public UninterceptedValueContinuation(ChannelFunction2 function, Object value, Continuation completion) {
        super(completion, EmptyContexts.INSTANCE, function, value);
    }
}
