/*
 * Live Collection view over the values of an IndexedMap. Every read and removal goes straight to
 * the map by index, so changes through the view change the map and the other way round. Values
 * cannot be added through the view.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView implements Collection {
    public final IndexedMap map;

    public MapValuesView(IndexedMap indexedMap) {
        this.map = indexedMap;
    }

    @Override
    public final boolean add(Object obj) {
        // A value cannot be inserted alone, so add and addAll always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing the view empties the whole underlying map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is decided by the map's indexOf on values, so a negative index means absent.
        return this.map.indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedMapBase base = this.map;
        int index = base.indexOf(obj);
        if (index < 0) {
            return false;
        }
        // Only the first matching index is removed, so duplicate values need one call each.
        base.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        IndexedMapBase base = this.map;
        int i = base.size;
        boolean z = false;
        // After each removal both the index and the bound step back, so the same index is checked
        // again against the smaller size. For example, with values a, b, c and a collection of a
        // and b, index 0 is tested three times and c remains.
        for (int i2 = 0; i2 < i; i2++) {
            if (collection.contains(base.valueAt(i2))) {
                base.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        IndexedMapBase base = this.map;
        int i = base.size;
        boolean z = false;
        for (int i2 = 0; i2 < i; i2++) {
            // Same walk as removeAll, with the test inverted so that values absent from the
            // collection are removed.
            if (!collection.contains(base.valueAt(i2))) {
                base.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Object[] objArr2;
        IndexedMapBase base = this.map;
        int i = base.size;
        if (objArr.length < i) {
            // A too-small array is replaced by a new array of the same component type sized
            // exactly to the map.
            objArr2 = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        } else {
            objArr2 = objArr;
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr2[i2] = base.valueAt(i2);
        }
        // When the given array is larger than the map, the slot right after the last value is set
        // to null, as the Collection contract requires.
        if (objArr2.length > i) {
            objArr2[i] = null;
        }
        return objArr2;
    }

    @Override
    public final Object[] toArray() {
        IndexedMapBase base = this.map;
        int i = base.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = base.valueAt(i2);
        }
        return objArr;
    }
}
