/*
 * The lifecycle of a screen: its state and the observers told when it is created and destroyed.
 */
package unnamed;

import java.util.ArrayList;

public final class ScreenLifecycle {
    public final OwnerHandle owner;
    public final ArrayList observers = new ArrayList();
    public LifecycleState state;

    public ScreenLifecycle(OwnerHandle owner, LifecycleState state) {
        this.owner = owner;
        this.state = state;
    }

    public final void addObserver(NavigationEventListener listener) {
        observers.add(listener);
    }

    // Moving to CREATED starts every observer, moving to DESTROYED stops them; each happens once.
    public final void moveTo(LifecycleState next) {
        LifecycleState previous = this.state;
        this.state = next;
        if (next == LifecycleState.CREATED && previous == LifecycleState.INITIALIZED) {
            for (Object observer : new ArrayList(observers)) {
                ((NavigationEventListener) observer).onNavigationStart(owner);
            }
        } else if (next == LifecycleState.DESTROYED && previous != LifecycleState.DESTROYED) {
            for (Object observer : new ArrayList(observers)) {
                ((NavigationEventListener) observer).onNavigationStop(owner);
            }
        }
    }
}
