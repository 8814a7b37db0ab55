/*
 * Iterator over index-addressed sources: kind 0 yields keys and kind 1 yields values of a
 * CollectionSource, and any other kind yields the elements array of an ArraySource. cursor and
 * limit bound the walk. remove() deletes through the source, then moves both back so iteration
 * continues with the element that shifted into the freed slot.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator {
    public int cursor;
    public boolean canRemove;
    public int limit;
    public int kind;
    public Object source;

    public CollectionIterator(IndexedMapBase collectionSource, int kind) {
        this.limit = collectionSource.size;
        this.kind = kind;
        this.source = collectionSource;
    }

    public CollectionIterator(ArraySource arraySource) {
        this.limit = arraySource.size;
        this.kind = 2;
        this.source = arraySource;
    }

    /**
     * Sets only limit; source stays null and kind stays 0.
     */
    public CollectionIterator(int i) {
        this.limit = i;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.limit;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            Object obj = this.source;
            Object element;
            switch (this.kind) {
                case 0:
                    element = ((IndexedMapBase) obj).keyAt(i);
                    break;
                case 1:
                    element = ((IndexedMapBase) obj).valueAt(i);
                    break;
                default:
                    element = ((ArraySource) obj).elements[i];
                    break;
            }
            this.cursor++;
            this.canRemove = true;
            return element;
        }
        Log2.warnNoNext();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Steps cursor back onto the last returned index. Example: with limit 3, two next()
            // calls leave cursor at 2; remove() then deletes index 1, leaving cursor 1 and limit
            // 2.
            int i = this.cursor - 1;
            this.cursor = i;
            if (this.kind == 0 || this.kind == 1) {
                ((IndexedMapBase) this.source).removeAt(i);
            } else {
                ((ArraySource) this.source).removeAt(i);
            }
            this.limit--;
            // Cleared so that a second remove() without an intervening next() fails.
            this.canRemove = false;
            return;
        }
        Log2.fail("Call next() before removing an element.");
    }
}
