/*
 * The route screen's lifecycle: when created it starts location updates if they have not started
 * (the permission may have come since the session started), listens to fixes and loads the routes;
 * when destroyed it stops listening and clears the routes from the map.
 */
package unnamed;

public final class ScreenLifecycleObserver implements NavigationEventListener {
    public final RouteSearchScreen screen;

    public ScreenLifecycleObserver(RouteSearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onNavigationStart(OwnerHandle ownerHandle) {
        RouteSearchScreen screen = this.screen;
        screen.state.locationSource.startLocationUpdates();
        screen.state.locationSource.listeners.add(screen.pendingTask);
        screen.loadRoutes();
    }

    @Override
    public final void onNavigationStop(OwnerHandle ownerHandle) {
        RouteSearchScreen screen = this.screen;
        screen.state.locationSource.listeners.remove(screen.pendingTask);
        MapPreviewRenderer renderer = screen.state.mapRenderer;
        renderer.route = null;
        renderer.routes = EmptyCollection.INSTANCE;
        renderer.fallbackLocation = null;
        renderer.followMarker = true;
        renderer.updateCamera();
    }
}
