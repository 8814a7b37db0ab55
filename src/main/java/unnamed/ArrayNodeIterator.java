/*
 * ArrayIteratorBase subclass adding nothing; items, owner and index go straight to the base.
 */
package unnamed;

public final class ArrayNodeIterator extends ArrayIteratorBase {
    public ArrayNodeIterator(Object[] items, IteratorOwner owner, int i) {
        super(items, owner, i);
    }
}
