/*
 * Robolectric checks of the collection helpers. These are a values view that reads and removes
 * through an IndexedMap, an iterator that removes from an ArraySource, and reversing an
 * ImmutableReversibleList. The tests also cover read-only and bounded iterators and the array
 * functions in ArrayUtilsKt. Forward is the smallest ImmutableReversibleList, wrapping a plain
 * List, so reverse and its index mapping can be tested on known data.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    static final class Forward extends ImmutableReversibleList {
        final List<Object> items;

        Forward(List<Object> items) {
            this.items = items;
        }

        @Override
        public Object get(int i) {
            return items.get(i);
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public ImmutableReversibleList subList(int i, int i2) {
            // A sublist is wrapped again, so reversed sublists are built from Forward instances
            // too.
            return new Forward(items.subList(i, i2));
        }
    }

    @Test
    public void valuesViewReadsAndRemovesThroughTheMap() {
        IndexedMap map = new IndexedMap(new Object[] {"k1", "k2", "k3"}, new Object[] {"a", "b", "c"}, 3);
        MapValuesView values = new MapValuesView(map);
        assertTrue(values.contains("b"));
        assertArrayEquals(new Object[] {"a", "b", "c"}, values.toArray());
        // Removing "a" and "b" through the view shifts the remaining entry to index 0, as keyAt(0)
        // shows.
        assertTrue(values.removeAll(Arrays.asList("a", "b")));
        assertArrayEquals(new Object[] {"c"}, values.toArray(new String[0]));
        assertEquals("k3", map.keyAt(0));
        Iterator it = values.iterator();
        assertEquals("c", it.next());
        it.remove();
        assertTrue(values.isEmpty());
        assertEquals(0, map.size);
        // A second remove without next throws. next past the end throws NoSuchElementException,
        // and the view refuses add.
        assertThrows(IllegalStateException.class, it::remove);
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, () -> values.add("d"));
    }

    @Test
    public void arraySetIteratorRemovesFromTheSource() {
        ArraySource set = new ArraySource(new Object[] {"x", "y", "z"}, 3);
        Iterator it = new CollectionIterator(set);
        it.next();
        it.remove();
        List<Object> rest = new ArrayList<>();
        // After the first element is removed, iteration still yields the two that follow, and the
        // source's size drops to 2.
        it.forEachRemaining(rest::add);
        assertEquals(Arrays.asList("y", "z"), rest);
        assertEquals(2, set.size);
    }

    @Test
    public void reversedListMapsIndexesAndSubLists() {
        Forward forward = new Forward(Arrays.asList(1, 2, 3, 4, 5, 5));
        ImmutableReversibleList reversed = forward.reverse();
        assertEquals("[5, 5, 4, 3, 2, 1]", reversed.toString());
        // Reversed [5, 5, 4, 3, 2, 1] sublist 1 to 3 is [5, 4]. The duplicate 5 gives indexOf 0
        // and lastIndexOf 1.
        assertEquals("[5, 4]", reversed.subList(1, 3).toString());
        assertEquals(0, reversed.indexOf(5));
        assertEquals(1, reversed.lastIndexOf(5));
        // Reversing twice returns the original Forward instance itself.
        assertSame(forward, reversed.reverse());
        assertThrows(IndexOutOfBoundsException.class, () -> reversed.get(6));
        // Index 6 and end 7 are past size 6, so both must throw.
        assertThrows(IndexOutOfBoundsException.class, () -> reversed.subList(2, 7));
    }

    @Test
    public void indexedIteratorIsReadOnlyAndBounded() {
        Iterator it = new Forward(new ArrayList<>(Arrays.asList("a"))).iterator();
        assertTrue(it instanceof IndexedIterator);
        assertEquals("a", it.next());
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertThrows(NoSuchElementException.class, it::next);

        // The last argument is the start index, so iteration begins at "b".
        Iterator nodes = new ArrayNodeIterator(new Object[] {"a", "b", "c"}, null, 1);
        assertEquals("b", nodes.next());
        assertEquals("c", nodes.next());
        assertThrows(NoSuchElementException.class, nodes::next);
    }

    @Test
    public void arrayHelpers() {
        assertEquals(Arrays.asList("a", "b"), ArrayUtilsKt.toList(new Object[] {"a", "b"}));
        assertEquals(Arrays.asList("a"), ArrayUtilsKt.toList(new Object[] {"a"}));
        // Arrays of two and one element give equal lists, and an empty array gives the shared
        // EmptyCollection.INSTANCE.
        assertSame(EmptyCollection.INSTANCE, ArrayUtilsKt.toList(new Object[0]));
        assertEquals(Arrays.asList("x"), ArrayUtilsKt.filterNotNull(new Object[] {null, "x", null}));
        assertNull(ArrayUtilsKt.getOrNull(new Object[] {1}, 5));
        // End 4 is past the length 3, so the copy throws instead of padding.
        assertThrows(IndexOutOfBoundsException.class, () -> ArrayUtilsKt.copyOfRangeObjects(new Object[3], 0, 4));
        Object[] target = {"a", "b", "c", "d"};
        // Copies source indexes 1 to 3 ("y", "z") into the target from index 1. clearRange then
        // nulls index 3, leaving a, y, z, null.
        ArrayUtilsKt.copyObjectRange(new Object[] {"x", "y", "z"}, target, 1, 1, 3);
        ArrayUtilsKt.clearRange(target, 3, 4);
        assertArrayEquals(new Object[] {"a", "y", "z", null}, target);
        assertEquals('c', ArrayUtilsKt.single(new char[] {'c'}));
        assertThrows(NoSuchElementException.class, () -> ArrayUtilsKt.single(new char[0]));
        // single takes exactly one element: an empty array throws NoSuchElementException and two
        // elements throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ArrayUtilsKt.single(new char[] {'a', 'b'}));
    }
}
