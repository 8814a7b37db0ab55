/*
 * Names and ordinals of gson stream tokens: STRING is 5, NUMBER 6, BOOLEAN 7, NULL 8.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public final class JsonTokens {
    public static int ordinalOf(JsonToken token) {
        return token.ordinal();
    }

    public static String nameOf(JsonToken token) {
        return token.name();
    }
}
