/*
 * Mutable, serializable holder for one int whose string form is just the number, so 7 prints as
 * "7".
 */
package unnamed;

import java.io.Serializable;

public final class IntValueHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
