/*
 * Protobuf message of a string-set preference: repeated string strings = 1.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one string-set message. addAllStrings appends values, writeTo emits one field-1 record per
 * string in list order, and parse rebuilds the list.
 */
public final class StringSetProto {
    public final List<String> strings = new ArrayList<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new StringSetProto());
    }

    public static void addAllStrings(StringSetProto proto, Iterable values) {
        for (Object value : values) {
            proto.strings.add((String) value);
        }
    }

    public List<String> getStringsList() {
        return Collections.unmodifiableList(this.strings);
    }

    public void writeTo(ProtoOutputStream out) {
        for (String s : this.strings) {
            // Field 1 with wire type 2 (length-delimited) is the key 1 << 3 | 2 = 10 that parse
            // accepts.
            out.writeTag(1, 2);
            out.writeBytes(s.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static StringSetProto parse(ProtoReader reader) throws InvalidProtoException {
        StringSetProto proto = new StringSetProto();
        while (!reader.atEnd()) {
            int tag = reader.readTag();
            // Any other key, even field 1 with another wire type, is skipped rather than failing
            // the parse.
            if (tag == (1 << 3 | 2)) {
                proto.strings.add(reader.readString());
            } else {
                reader.skip(tag);
            }
        }
        return proto;
    }
}
