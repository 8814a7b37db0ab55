/*
 * The coroutine a ResumableContinuation's call works for (marker type).
 */
package unnamed;

public interface SuspendHandle {
}
