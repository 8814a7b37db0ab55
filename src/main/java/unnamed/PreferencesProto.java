/*
 * Protobuf message of a preferences file: map<string, PreferenceValue> preferences = 1, each
 * entry a message with the key as field 1 and the value as field 2. Unknown fields are skipped;
 * for a repeated key the last entry wins. An empty file is an empty map.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferencesProto {
    public final Map<String, PreferenceValue> preferences = new LinkedHashMap<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferencesProto());
    }

    public static Map<String, PreferenceValue> mutablePreferencesMap(PreferencesProto proto) {
        return proto.preferences;
    }

    public Map<String, PreferenceValue> getPreferencesMap() {
        return Collections.unmodifiableMap(this.preferences);
    }

    public static PreferencesProto parseFrom(FileInputStream input) throws IOException {
        byte[] data = input.readAllBytes();
        ProtoReader reader = new ProtoReader(data, 0, data.length);
        PreferencesProto proto = new PreferencesProto();
        while (!reader.atEnd()) {
            int tag = reader.readTag();
            if (tag != (1 << 3 | 2)) {
                reader.skip(tag);
                continue;
            }
            ProtoReader entry = reader.readMessage();
            String key = "";
            PreferenceValue value = new PreferenceValue();
            while (!entry.atEnd()) {
                int entryTag = entry.readTag();
                if (entryTag == (1 << 3 | 2)) {
                    key = entry.readString();
                } else if (entryTag == (2 << 3 | 2)) {
                    value = PreferenceValue.parse(entry.readMessage());
                } else {
                    entry.skip(entryTag);
                }
            }
            proto.preferences.put(key, value);
        }
        return proto;
    }

    /** The size of the encoded message; the argument is not used. */
    public int getSerializedSize(Object unused) {
        return ProtoOutputStream.toBytes(this::writeTo).length;
    }

    public void writeTo(ProtoOutputStream out) {
        for (Map.Entry<String, PreferenceValue> entry : this.preferences.entrySet()) {
            out.writeTag(1, 2);
            out.writeBytes(ProtoOutputStream.toBytes(o -> {
                o.writeTag(1, 2);
                o.writeBytes(entry.getKey().getBytes(StandardCharsets.UTF_8));
                o.writeTag(2, 2);
                o.writeBytes(ProtoOutputStream.toBytes(entry.getValue()::writeTo));
            }));
        }
    }
}
