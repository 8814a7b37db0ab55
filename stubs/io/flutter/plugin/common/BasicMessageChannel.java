/*
 * Stand-in for Flutter's BasicMessageChannel (the engine is not rebuilt): a channel name on a
 * binary messenger with the codec that turns values into bytes and back. t is Flutter's
 * setMessageHandler: it sets the handler for incoming messages (null removes it); send encodes a
 * value, sends it and hands the decoded answer to the reply.
 */
package io.flutter.plugin.common;

import unnamed.ChannelMessageHandler;
import unnamed.DecodedReply;

public final class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final StandardMessageCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public final void t(MessageHandler handler) {
        this.messenger.setMessageHandler(this.name, handler != null ? new ChannelMessageHandler(this, handler) : null);
    }

    public final void send(Object message, Reply reply) {
        this.messenger.send(this.name, this.codec.encodeMessage(message), reply != null ? new DecodedReply(this.codec, reply) : null);
    }

    /**
     * Handles one decoded channel message and answers it through the reply.
     */
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    /**
     * Receives the decoded answer to one channel message.
     */
    public interface Reply {
        void reply(Object reply);
    }
}
