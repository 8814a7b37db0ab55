/*
 * Reads a JSON number token through NumberReader in the mode held by numberType, maps a JSON null
 * to null, and rejects any other token with its name and the reader path. Writing passes the value
 * to the writer as a Number. NUMBER_FACTORY wraps a shared instance built with mode 2.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class NumberTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactoryImpl NUMBER_FACTORY;
    public final int numberType;

    static {
        NumberTypeAdapter type = new NumberTypeAdapter(2);
        NUMBER_FACTORY = new TypeAdapterFactoryImpl(type, 0);
    }

    public NumberTypeAdapter(int type) {
        this.numberType = type;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        int kind = JsonTokens.ordinalOf(token);
        // Ordinals 5 and 6 go on to NumberReader and 8 is consumed as null; any other token
        // throws.
        if (kind != 5 && kind != 6) {
            if (kind != 8) {
                throw new JsonSyntaxException(
                        "Expecting number, got: "
                                + JsonTokens.nameOf(token)
                                + "; at path "
                                + in.getPath());
            }
            in.nextNull();
            return null;
        }
        return NumberReader.read(this.numberType, in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }
}
