/*
 * Encodes a handler's answer with the channel's codec and passes the bytes back to the sender.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class EncodedReply implements MessageReply {
    public final r50 codec;
    public final BinaryMessenger.BinaryReply callback;

    public EncodedReply(r50 codec, BinaryMessenger.BinaryReply callback) {
        this.codec = codec;
        this.callback = callback;
    }

    @Override
    public final void send(Object reply) {
        this.callback.reply(this.codec.encodeMessage(reply));
    }
}
