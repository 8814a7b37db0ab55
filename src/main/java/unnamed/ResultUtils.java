/*
 * One-element reply lists, the index checks of the list views and the car's distances.
 */
package unnamed;

import androidx.car.app.model.Distance;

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

    // A car distance: whole metres below 1000 m, kilometres with one decimal from there on.
    public static Distance toDistance(double meters) {
        if (meters < 1000.0d) {
            return Distance.create(Math.round(meters), Distance.UNIT_METERS);
        }
        return Distance.create(Math.round(meters / 100.0d) / 10.0d, Distance.UNIT_KILOMETERS);
    }
}
