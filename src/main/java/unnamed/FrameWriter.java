/*
 * Writes HTTP/2 frames to a connection's output stream.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FrameWriter {
    public final DataOutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    /**
     * A PING frame: 8 bytes of payload, type 6, flag 1 for an acknowledgement, stream 0, then the
     * two payload ints.
     */
    public final synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
        this.out.writeByte(0);
        this.out.writeShort(8);
        this.out.writeByte(6);
        this.out.writeByte(ack ? 1 : 0);
        this.out.writeInt(0);
        this.out.writeInt(payload1);
        this.out.writeInt(payload2);
        this.out.flush();
    }
}
