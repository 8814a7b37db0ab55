/*
 * An HTTP/2 connection as its frame writer sees it. close keeps the error codes and cause of the
 * first close and closes the output stream.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionHandle {
    public final FrameWriter writer;
    public ErrorCode connectionCode;
    public ErrorCode streamCode;
    public IOException closeCause;

    public ConnectionHandle(FrameWriter writer) {
        this.writer = writer;
    }

    public final synchronized void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        this.connectionCode = connectionCode;
        this.streamCode = streamCode;
        this.closeCause = cause;
        try {
            this.writer.out.close();
        } catch (IOException ignored) {
        }
    }
}
