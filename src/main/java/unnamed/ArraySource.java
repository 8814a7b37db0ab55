/*
 * Array-backed set: the first size slots of elements hold its members in order.
 */
package unnamed;

public final class ArraySource {
    public Object[] elements;
    public int size;

    public ArraySource(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    /**
     * Removes the element at i, shifting the later ones down, and returns it.
     */
    public final Object removeAt(int i) {
        Object old = this.elements[i];
        int last = this.size - 1;
        System.arraycopy(this.elements, i + 1, this.elements, i, last - i);
        this.elements[last] = null;
        this.size = last;
        return old;
    }
}
