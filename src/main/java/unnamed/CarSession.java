/*
 * The car app's session with the host: it makes the shared services, starts location updates,
 * takes the map surface the host gives and opens the place search first. When the session ends
 * (its lifecycle, held by the ScreenManager, is destroyed) location updates stop.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.Session;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;

public final class CarSession extends Session implements SurfaceCallback, NavigationEventListener {
    public NavigationServices services;

    @Override
    public final Screen onCreateScreen(Intent intent) {
        CarContext carContext = getCarContext();
        NavigationServices services = new NavigationServices(carContext);
        this.services = services;
        services.locationSource.startLocationUpdates();
        ((AppManager) carContext.getCarService(AppManager.class)).setSurfaceCallback(this);
        ((ScreenManager) carContext.getCarService(ScreenManager.class)).lifecycle.addObserver(this);
        return new RouteSearchScreen(carContext, services);
    }

    @Override
    public final void onNavigationStart(OwnerHandle ownerHandle) {
    }

    @Override
    public final void onNavigationStop(OwnerHandle ownerHandle) {
        this.services.locationSource.stopLocationUpdates();
    }

    @Override
    public final void onSurfaceAvailable(SurfaceContainer surfaceContainer) {
        MapPreviewRenderer renderer = this.services.mapRenderer;
        renderer.surface = surfaceContainer.getSurface();
        renderer.width = surfaceContainer.getWidth();
        renderer.height = surfaceContainer.getHeight();
        renderer.scale = surfaceContainer.getDpi() / 160.0f;
        renderer.viewport = new Rect(0, 0, renderer.width, renderer.height);
        renderer.updateCamera();
    }

    @Override
    public final void onVisibleAreaChanged(Rect visibleArea) {
        MapPreviewRenderer renderer = this.services.mapRenderer;
        renderer.viewport = visibleArea;
        renderer.updateCamera();
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceContainer surfaceContainer) {
        this.services.mapRenderer.surface = null;
    }
}
