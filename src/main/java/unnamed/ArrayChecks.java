/*
 * Range checks for the array helpers.
 */
package unnamed;

public abstract class ArrayChecks {
    public static void checkEndIndex(int end, int size) {
        if (end > size) {
            throw new IndexOutOfBoundsException("toIndex (" + end + ") is greater than size (" + size + ").");
        }
    }
}
