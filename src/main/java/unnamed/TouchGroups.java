/*
 * Shared by a set of touch interceptors: the groups of pointer ids that move together, and the
 * interceptors themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TouchGroups {
    /** Sets of Integer pointer ids. */
    public final List pointerGroups = new ArrayList();
    /** TouchInterceptor values. */
    public final List interceptors = new ArrayList();
}
