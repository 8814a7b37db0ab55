/*
 * A message channel: a channel name on a binary messenger with the codec that turns values into
 * bytes and back. t sets the handler for incoming messages (null removes it); send encodes a
 * value, sends it and hands the decoded answer to the reply.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

public final class b3 {
    public final BinaryMessenger messenger;
    public final String name;
    public final StandardMessageCodec codec;

    public b3(BinaryMessenger messenger, String name, StandardMessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public final void t(MethodChannelHandler handler) {
        this.messenger.setMessageHandler(this.name, handler != null ? new ChannelMessageHandler(this, handler) : null);
    }

    public final void send(Object message, MessageReply reply) {
        this.messenger.send(this.name, this.codec.encodeMessage(message), reply != null ? new DecodedReply(this.codec, reply) : null);
    }
}
