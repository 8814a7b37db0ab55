/*
 * The array map whose values MapValuesView shows.
 */
package unnamed;

public final class IndexedMap extends IndexedMapBase {
    public IndexedMap(Object[] keys, Object[] values, int size) {
        super(keys, values, size);
    }
}
