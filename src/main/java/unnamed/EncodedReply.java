/*
 * Encodes a handler's answer with the channel's codec and passes the bytes back to the sender.
 */
package unnamed;

public final class EncodedReply implements MessageReply {
    public final r50 codec;
    public final ChunkCallback callback;

    public EncodedReply(r50 codec, ChunkCallback callback) {
        this.codec = codec;
        this.callback = callback;
    }

    @Override
    public final void send(Object reply) {
        this.callback.reply(this.codec.encodeMessage(reply));
    }
}
