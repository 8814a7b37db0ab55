/*
 * Receives a byte buffer together with a callback for that chunk.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferConsumer {
    void accept(ByteBuffer byteBuffer, ChunkCallback chunkCallback);
}
