/*
 * A touch interceptor that may claim pointers for itself: while blocking, the pointers it lists
 * are kept from the other interceptors of its groups.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public abstract class ModalTouchInterceptor extends TouchInterceptor {
    /** Integer pointer ids. */
    public final Set blockedPointers = new HashSet();
    public boolean blocking;

    public ModalTouchInterceptor(Context context, TouchGroups touchGroups) {
        super(context, touchGroups);
    }
}
