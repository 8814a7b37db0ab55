/*
 * The binary messenger: sends an encoded message on a channel name (the answer comes back to the
 * ChunkCallback) and keeps the handler set for each channel name; a null handler removes it.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface v4 {
    void send(String channel, ByteBuffer message, ChunkCallback callback);

    void setMessageHandler(String channel, BufferConsumer handler);
}
