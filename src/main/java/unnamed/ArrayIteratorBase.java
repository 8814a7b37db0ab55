/*
 * Read-only iterator over an array of items, starting at index, kept with the structure it belongs to.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ArrayIteratorBase implements Iterator {
    public final Object[] items;
    public final IteratorOwner owner;
    public int index;

    public ArrayIteratorBase(Object[] items, IteratorOwner owner, int index) {
        this.items = items;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.items[this.index++];
    }
}
