/*
 * Adapter for values declared as Object: reads objects as maps, arrays as lists and numbers in the
 * strategy's mode (coded as in NumberReader), through gson's own Object adapter; writes a value with
 * the adapter of its runtime type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ObjectTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public ObjectTypeAdapter(Gson mapper, int strategy) {
        this.delegate = com.google.gson.internal.bind.ObjectTypeAdapter.getFactory(ToNumberPolicy.values()[strategy - 1])
                .create(mapper, TypeToken.get(Object.class));
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        this.delegate.write(out, value);
    }
}
