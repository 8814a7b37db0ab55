/*
 * Adapter built by a hierarchy AdapterFactory for one requested subtype: writes and reads through
 * the factory's delegate, and refuses a read value that is not an instance of the requested type.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SubtypeAdapter extends TypeAdapter {
    public final AdapterFactory factory;
    public final Class rawType;

    public SubtypeAdapter(AdapterFactory factory, Class rawType) {
        this.factory = factory;
        this.rawType = rawType;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        this.factory.delegate.write(out, value);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        Object value = this.factory.delegate.read(in);
        if (value != null && !this.rawType.isInstance(value)) {
            throw new JsonSyntaxException("Expected a " + this.rawType.getName() + " but was " + value.getClass().getName() + "; at path " + in.getPreviousPath());
        }
        return value;
    }
}
