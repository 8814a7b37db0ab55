/*
 * ContextContinuation for a completion whose context is EmptyContexts.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmptyContextContinuation extends ContextContinuation {
    public EmptyContextContinuation(Continuation completion) {
        super(EmptyContexts.INSTANCE, completion);
    }
}
