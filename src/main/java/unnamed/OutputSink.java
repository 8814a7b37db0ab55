/*
 * Where a preferences file is written: the bytes go to the wrapped stream (the file being saved).
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputSink {
    public final OutputStream stream;

    public OutputSink(OutputStream stream) {
        this.stream = stream;
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        this.stream.write(bytes, offset, length);
    }
}
