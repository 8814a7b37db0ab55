/*
 * Read-only reversed view of another ImmutableReversibleList. No elements are copied: each index i
 * maps to size - 1 - i in the forward list, and reversing the view returns the wrapped list
 * itself.
 */
package unnamed;

public final class ReversedList extends ImmutableReversibleList {
    public final transient ImmutableReversibleList forwardList;

    public ReversedList(ImmutableReversibleList list) {
        this.forwardList = list;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forwardList.contains(obj);
    }

    @Override
    public final ImmutableReversibleList reverse() {
        return this.forwardList;
    }

    @Override
    public final ImmutableReversibleList subList(int i, int i2) {
        ResultUtils.checkPositionIndexes(i, i2, size());
        // Reversed range [i, i2) covers forward range [size-i2, size-i). With size 5, subList(1,
        // 3) takes forward subList(2, 4) and reverses it.
        return this.forwardList.subList(size() - i2, size() - i).reverse();
    }

    @Override
    public final Object get(int i) {
        ResultUtils.checkElementIndex(i, size());
        // With size 5, get(0) reads forward index 4 and get(4) reads forward index 0.
        return this.forwardList.get((size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        // The first match in reverse order is the last match in the forward list, hence
        // lastIndexOf; lastIndexOf below uses forward indexOf the same way.
        int i = this.forwardList.lastIndexOf(obj);
        if (i >= 0) {
            return (size() - 1) - i;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int i = this.forwardList.indexOf(obj);
        if (i >= 0) {
            return (size() - 1) - i;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.forwardList.size();
    }
}
