/*
 * Stand-in for Flutter's MethodCodec (the engine is not rebuilt): converts between ByteBuffer
 * contents and method calls (the project's ChannelReply where Flutter has its MethodCall), result
 * envelopes and error envelopes of a code, a message and details (or a code and a message only).
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

import unnamed.ChannelReply;

public interface MethodCodec {
    Object decodeEnvelope(ByteBuffer envelope);

    ChannelReply decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeErrorEnvelopeWithoutDetails(String code, String message);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    ByteBuffer encodeMethodCall(ChannelReply methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);
}
