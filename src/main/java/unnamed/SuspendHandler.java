/*
 * A suspending call that DelegatingContinuation re-enters: handle(argument, continuation) returns
 * its outcome, or SuspendContinuation.SUSPENDED when it resumes the continuation later.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(Object argument, Continuation continuation);
}
