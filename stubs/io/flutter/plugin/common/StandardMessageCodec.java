/*
 * Stand-in for Flutter's StandardMessageCodec (the engine is not rebuilt): turns null, booleans,
 * whole numbers (always written in 64 bits, so they decode as Long), floating numbers (decoded as
 * Double), strings, byte arrays, lists and maps into little-endian bytes behind a one-byte type
 * tag, and back. Any other value is refused with IllegalArgumentException. A null message encodes
 * as a null buffer and a null buffer decodes as null.
 */
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes each value as a one-byte type tag followed by little-endian data, and reads it back by
 * the same tag.
 */
public final class StandardMessageCodec {
    public final ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    public final Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        return readValue(message.order(ByteOrder.LITTLE_ENDIAN));
    }

    public final void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            // Every whole number gets tag 4 and eight bytes here, where Flutter writes Integer,
            // Short and Byte under tag 3 in four bytes, so they decode as Long.
            out.write(4);
            writeLong(out, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            out.write(6);
            // No padding to an eight-byte boundary comes before the double here, unlike Flutter's
            // codec, which aligns it.
            writeLong(out, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof String) {
            out.write(7);
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(8);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof List) {
            List list = (List) value;
            out.write(12);
            writeSize(out, list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            Map map = (Map) value;
            out.write(13);
            writeSize(out, map.size());
            for (Object entry : map.entrySet()) {
                writeValue(out, ((Map.Entry) entry).getKey());
                writeValue(out, ((Map.Entry) entry).getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public final Object readValue(ByteBuffer buffer) {
        byte type = buffer.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 4:
                return buffer.getLong();
            case 6:
                return buffer.getDouble();
            case 7:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return readBytes(buffer);
            case 12: {
                int size = buffer.getInt();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = buffer.getInt();
                HashMap map = new HashMap();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted: unknown type " + type);
        }
    }

    private static void writeLong(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        for (int i = 0; i < 4; i++) {
            // Sizes always take four bytes here, where Flutter writes a size under 254 in one byte
            // and larger sizes behind a marker byte.
            out.write(size >>> (8 * i));
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeSize(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
