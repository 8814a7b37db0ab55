/*
 * Orders values by the key the function gives (kind 1), a null key first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares two objects by the Comparable keys the function returns for them, calling it once per
 * side, with a null key sorting before any other key.
 */
public final class ComparatorFunction implements Comparator {
    public final int kind;
    public final Object function;

    public ComparatorFunction(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable first = (Comparable) ((ChannelFunction) this.function).invoke(a);
        Comparable second = (Comparable) ((ChannelFunction) this.function).invoke(b);
        // This also covers two null keys, which tie; past it a lone null key sorts first, so keys
        // null and 5 give -1.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
