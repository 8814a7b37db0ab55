/*
 * One-element reply lists and the index checks of the list views.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResultUtils {
    public static List wrapResult(Object value) {
        return Collections.singletonList(value);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + start + ", toIndex: " + end + ", size: " + size);
        }
        if (start > end) {
            throw new IllegalArgumentException("fromIndex: " + start + " > toIndex: " + end);
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }
}
