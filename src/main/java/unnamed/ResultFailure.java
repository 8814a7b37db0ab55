/*
 * Failed outcome of a completed job or update: the cause, and whether it was already handled.
 */
package unnamed;

public final class ResultFailure {
    public final Throwable cause;
    public final boolean handled;

    public ResultFailure(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
