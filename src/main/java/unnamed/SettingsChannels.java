/*
 * Builds two channel wrappers: one left unconfigured with a concurrent queue for pending items,
 * and one bound to the messenger on the "flutter/settings" channel using the standard message
 * codec.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SettingsChannels {
    public final ChannelWrapper queuedChannel;
    public final BasicMessageChannel settingsChannel;

    public SettingsChannels(BinaryMessenger messenger) {
        super();
        ChannelWrapper basicChannel = new ChannelWrapper();
        basicChannel.pending = new ConcurrentLinkedQueue<>();
        this.queuedChannel = basicChannel;
        this.settingsChannel = new BasicMessageChannel(messenger, "flutter/settings", MessageCodecs.STANDARD);
    }
}
