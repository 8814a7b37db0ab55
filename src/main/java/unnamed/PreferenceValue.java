/*
 * Protobuf message of one preference value in the DataStore preferences layout, a oneof:
 * bool = 1, float = 2, int32 = 3, int64 = 4, string = 5, StringSetProto = 6, double = 7,
 * bytes = 8. getValueCase gives the number of the
 * member that is set, 9 when none is, and 0 (no known case) when the message held a field of
 * another number. The member that is set is always written, even false, 0 or empty.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Holds one preference value as a protobuf oneof: valueCase is the field number of the member that
 * is set, and value holds that member boxed. Each static setter replaces both at once, so only the
 * last member set survives. writeTo emits just that one field, and parse reads fields until the
 * reader ends; each known field overwrites the one before it.
 */
public final class PreferenceValue {
    /** Wire type of each member by field number. */
    private static final int[] WIRE_TYPES = {-1, 0, 5, 0, 0, 2, 2, 1, 2};
    public int valueCase;
    public Object value;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceValue());
    }

    /**
     * Every setter funnels through here, so the case number and the value always change together.
     * The getters cast value without checking valueCase, so calling the wrong getter throws
     * ClassCastException.
     */
    private static void set(PreferenceValue instance, int valueCase, Object value) {
        instance.valueCase = valueCase;
        instance.value = value;
    }

    public static void setBoolean(PreferenceValue instance, boolean value) {
        set(instance, 1, value);
    }

    public static void setFloat(PreferenceValue instance, float value) {
        set(instance, 2, value);
    }

    public static void setDouble(PreferenceValue instance, double value) {
        set(instance, 7, value);
    }

    public static void setInteger(PreferenceValue instance, int value) {
        set(instance, 3, value);
    }

    public static void setLong(PreferenceValue instance, long value) {
        set(instance, 4, value);
    }

    public static void setString(PreferenceValue instance, String value) {
        set(instance, 5, value);
    }

    public static void setStringSet(PreferenceValue instance, StringSetProto value) {
        set(instance, 6, value);
    }

    public static void setBytes(PreferenceValue instance, ByteString value) {
        set(instance, 8, value);
    }

    public int getValueCase() {
        return this.valueCase == 0 ? 9 : this.valueCase <= 8 ? this.valueCase : 0;
    }

    public boolean getBoolean() {
        return (Boolean) this.value;
    }

    public float getFloat() {
        return (Float) this.value;
    }

    public double getDouble() {
        return (Double) this.value;
    }

    public int getInteger() {
        return (Integer) this.value;
    }

    public long getLong() {
        return (Long) this.value;
    }

    public String getString() {
        return (String) this.value;
    }

    public StringSetProto getStringSet() {
        return (StringSetProto) this.value;
    }

    public ByteString getBytes() {
        return (ByteString) this.value;
    }

    public void writeTo(ProtoOutputStream out) {
        // An unset message, or one that held an unknown field, writes zero bytes.
        if (this.valueCase < 1 || this.valueCase > 8) {
            return;
        }
        // Example: setBoolean(false) writes tag (1 << 3) | 0 = 8 and then varint 0, which gives
        // the bytes 0x08 0x00.
        out.writeTag(this.valueCase, WIRE_TYPES[this.valueCase]);
        switch (this.valueCase) {
            case 1:
                out.writeVarint(getBoolean() ? 1 : 0);
                break;
            case 2:
                out.writeFixed32(Float.floatToIntBits(getFloat()));
                break;
            case 3:
                // The int widens to long with its sign, so a negative int32 takes ten bytes.
                out.writeVarint(getInteger());
                break;
            case 4:
                out.writeVarint(getLong());
                break;
            case 5:
                out.writeBytes(getString().getBytes(StandardCharsets.UTF_8));
                break;
            case 6:
                // The string set is encoded into its own byte array first, so that its length can
                // prefix it.
                out.writeBytes(ProtoOutputStream.toBytes(getStringSet()::writeTo));
                break;
            case 7:
                out.writeFixed64(Double.doubleToLongBits(getDouble()));
                break;
            default:
                out.writeBytes(getBytes().bytes);
        }
    }

    public static PreferenceValue parse(ProtoReader reader) throws InvalidProtoException {
        PreferenceValue instance = new PreferenceValue();
        while (!reader.atEnd()) {
            int tag = reader.readTag();
            int field = tag >>> 3;
            // A field above 8 is skipped by its wire type and kept as the case, so getValueCase
            // reports 0 and writeTo writes nothing; a later known field still replaces it.
            if (field > 8) {
                reader.skip(tag);
                set(instance, field, null);
                continue;
            }
            // This is checked before the switch, so a known field number that arrives with another
            // wire type fails instead of being misread.
            if ((tag & 7) != WIRE_TYPES[field]) {
                throw new InvalidProtoException("Wrong wire type for field " + field + ".");
            }
            switch (field) {
                case 1:
                    setBoolean(instance, reader.readVarint() != 0);
                    break;
                case 2:
                    setFloat(instance, Float.intBitsToFloat((int) reader.readFixed(4)));
                    break;
                case 3:
                    // Keeping only the low 32 bits turns a ten-byte sign-extended varint back into
                    // its int; for example, all ones gives -1.
                    setInteger(instance, (int) reader.readVarint());
                    break;
                case 4:
                    setLong(instance, reader.readVarint());
                    break;
                case 5:
                    setString(instance, reader.readString());
                    break;
                case 6:
                    setStringSet(instance, StringSetProto.parse(reader.readMessage()));
                    break;
                case 7:
                    setDouble(instance, Double.longBitsToDouble(reader.readFixed(8)));
                    break;
                default:
                    setBytes(instance, new ByteString(reader.readBytes()));
            }
        }
        return instance;
    }
}
