/*
 * Array-backed map: the first size slots of keys and values hold the entries in order, and entries
 * are reached by index. Removing an entry shifts the later ones down.
 */
package unnamed;

public class IndexedMapBase {
    public Object[] keys;
    public Object[] values;
    public int size;

    public IndexedMapBase(Object[] keys, Object[] values, int size) {
        this.keys = keys;
        this.values = values;
        this.size = size;
    }

    public final Object keyAt(int i) {
        return this.keys[i];
    }

    public final Object valueAt(int i) {
        return this.values[i];
    }

    /**
     * Index of the first entry whose value equals obj (null matches null), or -1.
     */
    public final int indexOf(Object obj) {
        for (int i = 0; i < this.size; i++) {
            if (obj == null ? this.values[i] == null : obj.equals(this.values[i])) {
                return i;
            }
        }
        return -1;
    }

    public final Object removeAt(int i) {
        Object old = this.values[i];
        int last = this.size - 1;
        System.arraycopy(this.keys, i + 1, this.keys, i, last - i);
        System.arraycopy(this.values, i + 1, this.values, i, last - i);
        this.keys[last] = null;
        this.values[last] = null;
        this.size = last;
        return old;
    }

    public final void clear() {
        ArrayUtilsKt.clearRange(this.keys, 0, this.size);
        ArrayUtilsKt.clearRange(this.values, 0, this.size);
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }
}
