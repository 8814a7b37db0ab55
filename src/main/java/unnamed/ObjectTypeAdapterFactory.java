/*
 * Factory that supplies an ObjectTypeAdapter, built with the configured strategy, only for
 * requests whose raw type is exactly Object.
 */
package unnamed;

public final class ObjectTypeAdapterFactory implements AdapterFactory {
    public final int strategy;

    public ObjectTypeAdapterFactory(int i) {
        this.strategy = i;
    }

    @Override
    public final ValueAdapter create(JsonMapper mapper, TypeDescriptor type) {
        // A subclass or any other raw type gets null, meaning this factory provides no adapter for
        // it.
        if (type.rawType != Object.class) {
            return null;
        }
        return new ObjectTypeAdapter(mapper, this.strategy);
    }
}
