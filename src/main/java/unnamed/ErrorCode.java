/*
 * HTTP/2 error codes sent when a connection is closed.
 */
package unnamed;

public enum ErrorCode {
    PROTOCOL_ERROR(1);

    public final int httpCode;

    ErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
