/*
 * Factory that supplies an ObjectTypeAdapter, built with the configured strategy, only for
 * requests whose raw type is exactly Object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    public final int strategy;

    public ObjectTypeAdapterFactory(int i) {
        this.strategy = i;
    }

    @Override
    public final TypeAdapter create(Gson mapper, TypeToken type) {
        // A subclass or any other raw type gets null, meaning this factory provides no adapter for
        // it.
        if (type.getRawType() != Object.class) {
            return null;
        }
        return new ObjectTypeAdapter(mapper, this.strategy);
    }
}
