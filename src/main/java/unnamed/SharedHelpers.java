/*
 * Shared static helpers of the plugins. runSuspended is the suspending call whose frame is
 * ResumableContinuation; it has no work of its own: a fresh call returns Unit, and a resumed frame
 * clears its resume bit and returns Unit, or throws the failure it was resumed with.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedHelpers {
    /**
     * The codec of the map's Flutter API channels, from the shared lazy holder.
     */
    public static StandardMessageCodec pigeonCodec() {
        return (StandardMessageCodec) SafeSourceHolder.defaultSerializer.get();
    }

    public static Object runSuspended(Object receiver, Object coroutine, Object state, Object value, Continuation continuation) {
        if (continuation instanceof ResumableContinuation && (((ResumableContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            ResumableContinuation frame = (ResumableContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            SuspendContinuation.throwOnFailure(frame.result);
        }
        return Unit.INSTANCE;
    }
}
