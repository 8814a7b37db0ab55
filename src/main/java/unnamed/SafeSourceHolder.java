/*
 * Wraps a required BinaryMessenger and exposes one shared LazyValue built with CodecBufferSize(5).
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class SafeSourceHolder {
    public static final LazyValue defaultSerializer = new LazyValue(new CodecBufferSize(5));
    public final BinaryMessenger source;
    public final String label = "";

    public SafeSourceHolder(BinaryMessenger messenger) {
        if (messenger != null) {
            this.source = messenger;
        } else {
            // throw null raises a NullPointerException.
            throw null;
        }
    }
}
