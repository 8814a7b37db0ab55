/*
 * Serves an in-memory byte array to Android media APIs as a MediaDataSource.
 */
package unnamed;

import android.media.MediaDataSource;

public final class ByteArrayMediaDataSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] bytes) {
        this.data = bytes;
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.data.length;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] buffer, int i, int i2) {
        byte[] source = this.data;
        if (position >= source.length) {
            return -1;
        }
        if (position + i2 > source.length) {
            i2 = (int) (source.length - position);
        }
        System.arraycopy(source, (int) position, buffer, i, i2);
        return i2;
    }

    @Override // android.media.MediaDataSource
    public final void close() {
    }
}
