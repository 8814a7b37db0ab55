/*
 * A MethodResult kept for a task that must return its answer: get gives the value, or throws the
 * error as a ChannelException.
 */
package unnamed;

public final class PendingResult implements MethodResult {
    public Object value;
    public ChannelException error;

    @Override
    public final void setResult(Object result) {
        this.value = result;
    }

    @Override
    public final void error(String code, String message, Object details) {
        this.error = new ChannelException(code, message, details);
    }

    public final Object get() {
        if (this.error != null) {
            throw this.error;
        }
        return this.value;
    }
}
