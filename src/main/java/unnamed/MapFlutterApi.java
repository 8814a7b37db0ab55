/*
 * One map's Flutter API: the messenger its messages to Flutter go through and the channel suffix
 * they carry (the map's view id, as its host channels do). codecHolder is the shared Flutter-API
 * codec holder.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MapFlutterApi {
    public static final LazyValue codecHolder = SafeSourceHolder.defaultSerializer;
    public final BinaryMessenger binaryMessenger;
    public final String messageChannelSuffix;

    public MapFlutterApi(BinaryMessenger binaryMessenger, String messageChannelSuffix) {
        this.binaryMessenger = binaryMessenger;
        this.messageChannelSuffix = messageChannelSuffix;
    }
}
