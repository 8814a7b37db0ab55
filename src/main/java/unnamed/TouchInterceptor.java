/*
 * Base for touch handlers that share one TouchGroups object holding groups of pointer ids and the
 * registered interceptors. Subclasses implement handleTouchEvent. isPointerBlocked asks whether
 * any ModalTouchInterceptor in those groups currently claims a pointer grouped with the given one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.Iterator;
import java.util.Set;

public abstract class TouchInterceptor {
    public final Context context;
    public final TouchGroups groups;
    public MotionEvent lastDownEvent;
    public MotionEvent lastEvent;
    public long lastEventTime;
    public Object touchTarget;
    public final WindowManager windowManager;
    public boolean enabled = true;

    public TouchInterceptor(Context context, TouchGroups touchGroups) {
        this.context = context;
        // Only an Activity context yields a WindowManager; any other context leaves it null.
        this.windowManager = context instanceof Activity ? (WindowManager) context.getSystemService("window") : null;
        this.groups = touchGroups;
    }

    /**
     * Returns false when there is no touchTarget or the interceptor is disabled. Otherwise each
     * group holding pointer i is scanned member by member, and false is returned as soon as a
     * blocking ModalTouchInterceptor lists any member. True means no claim was found, including
     * when i is in no group. Example: with groups {{1, 2}} and a blocking modal listing 2, i = 1
     * gives false.
     */
    public boolean isPointerBlocked(int i) {
        Object obj = this.touchTarget;
        if (obj == null) {
            return false;
        }
        if (!this.enabled) {
            return false;
        }
        Iterator it = this.groups.pointerGroups.iterator();
        while (it.hasNext()) {
            Set set = (Set) it.next();
            if (set.contains(Integer.valueOf(i))) {
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    Integer num = (Integer) it2.next();
                    num.getClass();
                    Iterator it3 = this.groups.interceptors.iterator();
                    while (it3.hasNext()) {
                        TouchInterceptor touchInterceptor = (TouchInterceptor) it3.next();
                        if ((touchInterceptor instanceof ModalTouchInterceptor) && ((ModalTouchInterceptor) touchInterceptor).blockedPointers.contains(num) && ((ModalTouchInterceptor) touchInterceptor).blocking) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public abstract boolean handleTouchEvent(MotionEvent motionEvent);
}
