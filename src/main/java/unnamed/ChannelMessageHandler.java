/*
 * The byte-level handler a message channel registers: decodes the message, hands it to the
 * channel's handler and encodes its answer. A handler that throws is logged and answered with
 * null, so the sender is not left waiting.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public final class ChannelMessageHandler implements BinaryMessenger.BinaryMessageHandler {
    public final BasicMessageChannel channel;
    public final BasicMessageChannel.MessageHandler handler;

    public ChannelMessageHandler(BasicMessageChannel channel, BasicMessageChannel.MessageHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public final void onMessage(ByteBuffer byteBuffer, BinaryMessenger.BinaryReply callback) {
        try {
            this.handler.onMessage(this.channel.codec.decodeMessage(byteBuffer), new EncodedReply(this.channel.codec, callback));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + this.channel.name, "Failed to handle message", e);
            callback.reply(null);
        }
    }
}
