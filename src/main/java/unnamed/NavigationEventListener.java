/*
 * Observer of a screen's lifecycle: start when the screen is created (pushed), stop when it is
 * destroyed (popped).
 */
package unnamed;

public interface NavigationEventListener {
    void onNavigationStart(OwnerHandle ownerHandle);

    void onNavigationStop(OwnerHandle ownerHandle);
}
