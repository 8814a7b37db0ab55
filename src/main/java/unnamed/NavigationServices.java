/*
 * What the car screens share for a session: the location tracker, the map renderer, the app's
 * preferences, the voice and the reports known around the driver (cameras), which are fetched
 * again when asked to or once the driver is 3 km from where they were last fetched.
 */
package unnamed;

import androidx.car.app.CarContext;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class NavigationServices implements ChannelFunction {
    public final LocationTracker locationSource;
    public final MapPreviewRenderer mapRenderer;
    public final PrefsHolder preferences;
    public final VoicePlayer voice;
    public List cameras;
    public GeoPoint reportsCenter;

    public NavigationServices(CarContext carContext) {
        this.locationSource = new LocationTracker(carContext);
        this.mapRenderer = new MapPreviewRenderer(carContext);
        PrefsHolder prefsHolder = new PrefsHolder();
        prefsHolder.prefs = carContext.getSharedPreferences("FlutterSharedPreferences", 0);
        this.preferences = prefsHolder;
        this.voice = new VoicePlayer(carContext);
        this.cameras = EmptyCollection.INSTANCE;
    }

    public final void updatePosition(GeoPoint point, boolean force) {
        GeoPoint center = this.reportsCenter;
        if (force || center == null || AppUtils.distance(center, point) > 3000.0d) {
            this.reportsCenter = point;
            BackgroundExecutor.submitTask(new WorkTask(0, point), this);
        }
    }

    // Takes the reports fetched around the driver.
    @Override
    public final Object invoke(Object result) {
        Object value = ((Result) result).value;
        if (!Result.isFailure_impl(value)) {
            this.cameras = (List) value;
            this.mapRenderer.pois = this.cameras;
        }
        return Unit.INSTANCE;
    }
}
