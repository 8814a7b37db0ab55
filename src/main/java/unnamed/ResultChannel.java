/*
 * Channel whose suspending resume call keeps its frame in ResultContinuation. It has no work of
 * its own: a fresh call returns Unit, and a resumed frame clears its resume bit and returns Unit,
 * or throws the failure it was resumed with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResultChannel {
    public Object resume(Object value, Continuation continuation) {
        if (continuation instanceof ResultContinuation && (((ResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            ResultContinuation frame = (ResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            SuspendContinuation.throwOnFailure(frame.result);
        }
        return Unit.INSTANCE;
    }
}
