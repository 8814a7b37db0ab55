/*
 * Stand-in for the Flutter engine's BinaryMessenger (the engine is not rebuilt): sends an encoded
 * message on a channel name (the answer comes back to the BinaryReply) and keeps the handler set
 * for each channel name; a null handler removes it.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /**
     * Receives an encoded message together with the reply that answers it.
     */
    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /**
     * Receives the encoded answer to one binary message (null when nobody answered).
     */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
