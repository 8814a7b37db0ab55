/*
 * Shared static helpers of the plugins.
 */
package unnamed;

public final class SharedHelpers {
    /**
     * The codec of the map's Flutter API channels, from the shared lazy holder.
     */
    public static r50 pigeonCodec() {
        return (r50) SafeSourceHolder.defaultSerializer.get();
    }
}
