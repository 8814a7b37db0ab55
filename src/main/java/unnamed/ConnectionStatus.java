/*
 * Outcome of a connection attempt; code 0 means connected.
 */
package unnamed;

public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
