/*
 * A value completed once: the first complete call stores its value and returns true, later calls
 * change nothing and return false.
 */
package unnamed;

public final class CompletableChannel {
    public Object value;
    public boolean completed;

    public synchronized boolean complete(Object value) {
        if (this.completed) {
            return false;
        }
        this.value = value;
        this.completed = true;
        return true;
    }
}
