/*
 * Writes protobuf wire format (tags, varints, little-endian fixed32/fixed64, length-delimited
 * bytes) to an OutputSink through a buffer of the given size; a full buffer is flushed to the sink,
 * and a buffer of size 0 passes each byte straight on. position is the number of buffered bytes.
 * An IOException of the sink is rethrown as UncheckedIOException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;
import java.util.logging.Logger;

public final class ProtoOutputStream {
    public static final Logger LOGGER = Logger.getLogger(ProtoOutputStream.class.getName());
    public final OutputSink sink;
    public final byte[] buffer;
    public int position;

    public ProtoOutputStream(OutputSink sink, int bufferSize) {
        this.sink = sink;
        this.buffer = new byte[bufferSize];
    }

    /** The bytes that message writes. */
    public static byte[] toBytes(Consumer<ProtoOutputStream> message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        message.accept(new ProtoOutputStream(new OutputSink(bytes), 0));
        return bytes.toByteArray();
    }

    public void flushBuffer() {
        write(this.buffer, this.position);
        this.position = 0;
    }

    private void write(byte[] bytes, int length) {
        try {
            this.sink.write(bytes, 0, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeByte(int b) {
        if (this.buffer.length == 0) {
            write(new byte[] {(byte) b}, 1);
            return;
        }
        if (this.position == this.buffer.length) {
            flushBuffer();
        }
        this.buffer[this.position++] = (byte) b;
    }

    public void writeTag(int field, int wireType) {
        writeVarint((field << 3) | wireType);
    }

    /** A negative int32 is written sign-extended, as ten bytes. */
    public void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void writeFixed32(int value) {
        for (int i = 0; i < 4; i++) {
            writeByte(value >>> (8 * i));
        }
    }

    public void writeFixed64(long value) {
        for (int i = 0; i < 8; i++) {
            writeByte((int) (value >>> (8 * i)));
        }
    }

    /** The length as a varint, then the bytes. */
    public void writeBytes(byte[] bytes) {
        writeVarint(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
    }
}
