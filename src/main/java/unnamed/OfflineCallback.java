/*
 * Tells Flutter how a region download goes: each status ({status, progress}) is sent on the
 * download's own channel "downloadOfflineRegion_<id>"; nothing waits for the answer.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;

public final class OfflineCallback {
    public final BasicMessageChannel channel;

    public OfflineCallback(BinaryMessenger messenger, long channelId) {
        this.channel = new BasicMessageChannel(messenger, "downloadOfflineRegion_" + channelId, MessageCodecs.STANDARD);
    }

    public final void onStatus(String status, double progress) {
        HashMap event = new HashMap();
        event.put("status", status);
        event.put("progress", progress);
        this.channel.send(event, new ReplyHandler(this.channel.name, 0));
    }
}
