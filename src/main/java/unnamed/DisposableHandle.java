/*
 * A handle whose dispose releases what it holds.
 */
package unnamed;

public interface DisposableHandle {
    void dispose();
}
