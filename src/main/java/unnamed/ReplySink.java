/*
 * Receives one reply value.
 */
package unnamed;

public interface ReplySink {
    void accept(Object value);
}
