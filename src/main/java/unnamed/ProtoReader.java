/*
 * Reads protobuf wire format from data[pos..end). A truncated message, a varint longer than ten
 * bytes, field number 0 or wire types 3, 4, 6 and 7 throw InvalidProtoException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads protobuf fields from a window [pos, end) of a shared byte array: pos advances as each
 * value is consumed, and end stays fixed. readMessage carves out a sub-reader for a
 * length-delimited field and moves this reader past it; nested messages, strings and bytes are all
 * read this way.
 */
public final class ProtoReader {
    public final byte[] data;
    public int pos;
    public final int end;

    public ProtoReader(byte[] data, int pos, int end) {
        this.data = data;
        this.pos = pos;
        this.end = end;
    }

    public boolean atEnd() {
        return this.pos >= this.end;
    }

    private int readByte() throws InvalidProtoException {
        if (this.pos >= this.end) {
            throw new InvalidProtoException("Truncated message.");
        }
        // The mask makes bytes above 0x7F come back as 128 to 255 rather than as negative values.
        return this.data[this.pos++] & 0xFF;
    }

    public int readTag() throws InvalidProtoException {
        int tag = (int) readVarint();
        if ((tag >>> 3) == 0) {
            throw new InvalidProtoException("Invalid tag (zero).");
        }
        return tag;
    }

    public long readVarint() throws InvalidProtoException {
        long value = 0;
        // Each byte gives seven bits, and its high bit means more bytes follow, up to ten bytes.
        // For example, 0xAC 0x02 gives 0x2C | (2 << 7) = 300.
        for (int shift = 0; shift < 70; shift += 7) {
            int b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new InvalidProtoException("Malformed varint.");
    }

    public long readFixed(int size) throws InvalidProtoException {
        long value = 0;
        for (int i = 0; i < size; i++) {
            // Little-endian: the first byte read is the lowest.
            value |= (long) readByte() << (8 * i);
        }
        return value;
    }

    /** A reader over the next length-delimited field. */
    public ProtoReader readMessage() throws InvalidProtoException {
        long length = readVarint();
        // A length whose varint sets bit 63 reads as negative and is rejected here, as is any
        // length past end. For example, pos 3, end 10 and length 4 give a sub-reader over [3, 7),
        // and this reader moves to 7.
        if (length < 0 || length > this.end - this.pos) {
            throw new InvalidProtoException("Truncated message.");
        }
        ProtoReader message = new ProtoReader(this.data, this.pos, this.pos + (int) length);
        this.pos = message.end;
        return message;
    }

    public byte[] readBytes() throws InvalidProtoException {
        ProtoReader field = readMessage();
        return Arrays.copyOfRange(this.data, field.pos, field.end);
    }

    public String readString() throws InvalidProtoException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    /** Skips the value of a field with this tag. */
    public void skip(int tag) throws InvalidProtoException {
        // Group wire types 3 and 4 are not handled and fail the same way as 6 and 7.
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                readFixed(8);
                break;
            case 2:
                readMessage();
                break;
            case 5:
                readFixed(4);
                break;
            default:
                throw new InvalidProtoException("Invalid wire type " + (tag & 7) + ".");
        }
    }
}
