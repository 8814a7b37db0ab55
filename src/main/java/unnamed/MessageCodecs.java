/*
 * The one standard message codec the channels share.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

public final class MessageCodecs {
    public static final StandardMessageCodec STANDARD = new StandardMessageCodec();
}
