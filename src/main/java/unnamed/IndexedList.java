/*
 * List read by index whose iterator is an IndexedIterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;

public abstract class IndexedList extends AbstractList {
    @Override
    public Iterator iterator() {
        return new IndexedIterator(this);
    }
}
