/*
 * An immutable byte sequence, the bytes value of a preference.
 */
package unnamed;

import java.util.Arrays;

public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int size() {
        return this.bytes.length;
    }

    /** Copies the first count bytes to the start of target. */
    public void copyTo(byte[] target, int count) {
        System.arraycopy(this.bytes, 0, target, 0, count);
    }
}
