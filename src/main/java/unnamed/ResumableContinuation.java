/*
 * Continuation frame for a suspending call. It stores the resumed value and re-enters
 * SharedHelpers.runSuspended with itself, so the call continues from its saved label, state and
 * receiver.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends SuspendContinuation {
    public Object receiver;
    public SuspendHandle coroutine;
    public Object state;
    public Object result;
    public int label;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags that the frame is resuming, and the lower bits still
        // hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return SharedHelpers.runSuspended(null, null, null, null, this);
    }
}
