/*
 * Builds two channel wrappers: one left unconfigured with a concurrent queue for pending items,
 * and one bound to the messenger on the "flutter/settings" channel using the standard message
 * codec.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SettingsChannels {
    public final ChannelWrapper queuedChannel;
    public final b3 settingsChannel;

    public SettingsChannels(BinaryMessenger messenger) {
        super();
        ChannelWrapper basicChannel = new ChannelWrapper();
        basicChannel.pending = new ConcurrentLinkedQueue<>();
        this.queuedChannel = basicChannel;
        this.settingsChannel = new b3(messenger, "flutter/settings", MessageCodecs.STANDARD);
    }
}
