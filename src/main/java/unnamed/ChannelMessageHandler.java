/*
 * The byte-level handler a message channel registers: decodes the message, hands it to the
 * channel's handler and encodes its answer. A handler that throws is logged and answered with
 * null, so the sender is not left waiting.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public final class ChannelMessageHandler implements BufferConsumer {
    public final b3 channel;
    public final MethodChannelHandler handler;

    public ChannelMessageHandler(b3 channel, MethodChannelHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public final void accept(ByteBuffer byteBuffer, ChunkCallback chunkCallback) {
        try {
            this.handler.handle(this.channel.codec.decodeMessage(byteBuffer), new EncodedReply(this.channel.codec, chunkCallback));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + this.channel.name, "Failed to handle message", e);
            chunkCallback.reply(null);
        }
    }
}
