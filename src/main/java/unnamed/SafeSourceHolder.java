/*
 * Wraps a required v4 and exposes one shared LazyValue built with CodecBufferSize(5).
 */
package unnamed;

public final class SafeSourceHolder {
    public static final LazyValue defaultSerializer = new LazyValue(new CodecBufferSize(5));
    public final v4 source;
    public final String label = "";

    public SafeSourceHolder(v4 messenger) {
        if (messenger != null) {
            this.source = messenger;
        } else {
            // throw null raises a NullPointerException.
            throw null;
        }
    }
}
