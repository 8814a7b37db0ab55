/*
 * Encodes a handler's answer with the channel's codec and passes the bytes back to the sender.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

public final class EncodedReply implements BasicMessageChannel.Reply {
    public final StandardMessageCodec codec;
    public final BinaryMessenger.BinaryReply callback;

    public EncodedReply(StandardMessageCodec codec, BinaryMessenger.BinaryReply callback) {
        this.codec = codec;
        this.callback = callback;
    }

    @Override
    public final void reply(Object reply) {
        this.callback.reply(this.codec.encodeMessage(reply));
    }
}
