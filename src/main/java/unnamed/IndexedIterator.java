/*
 * Read-only iterator over an IndexedList that walks indexes from zero up to a size taken at
 * construction and fetches each element with get.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator<Object> {
    public int cursor;
    public final IndexedList list;
    public final int size;

    public IndexedIterator(IndexedList indexedList) {
        this.list = indexedList;
        this.cursor = 0;
        // The size is fixed here, so elements added to the list afterwards are never visited.
        this.size = indexedList.size();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        int i = this.cursor;
        if (i >= this.size) {
            Log2.warnNoNext();
            return null;
        }
        this.cursor = i + 1;
        return this.list.get(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
