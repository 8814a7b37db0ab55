/*
 * The ids of the reports already announced on the current route.
 */
package unnamed;

import java.util.HashSet;

public final class AlertSet {
    public final int kind;
    public final HashSet announcedIds = new HashSet();

    public AlertSet(int kind) {
        this.kind = kind;
    }
}
