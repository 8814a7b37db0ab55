/*
 * Decodes the bytes answering a sent message and hands the value to the sender's reply.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;

public final class DecodedReply implements BinaryMessenger.BinaryReply {
    public final StandardMessageCodec codec;
    public final BasicMessageChannel.Reply reply;

    public DecodedReply(StandardMessageCodec codec, BasicMessageChannel.Reply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public final void reply(ByteBuffer bytes) {
        this.reply.reply(this.codec.decodeMessage(bytes));
    }
}
