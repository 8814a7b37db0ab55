/*
 * Interface whose methods convert between ByteBuffer contents and objects, ChannelReply values or
 * string code and message pairs.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface l60 {
    Object h(ByteBuffer byteBuffer);

    ChannelReply g(ByteBuffer byteBuffer);

    ByteBuffer d(String code, String message);

    ByteBuffer e(String code, String message, Object details);

    ByteBuffer i(ChannelReply channelReply);

    ByteBuffer c(Object obj);
}
