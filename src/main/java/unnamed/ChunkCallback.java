/*
 * Receives the encoded answer to one binary message (null when nobody answered).
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ChunkCallback {
    void reply(ByteBuffer reply);
}
