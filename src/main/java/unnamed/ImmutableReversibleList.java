/*
 * Read-only list that can give a reversed view of itself (a ReversedList) and sub-lists of its own
 * kind.
 */
package unnamed;

public abstract class ImmutableReversibleList extends IndexedList {
    public ImmutableReversibleList reverse() {
        return new ReversedList(this);
    }

    @Override
    public abstract ImmutableReversibleList subList(int i, int i2);
}
