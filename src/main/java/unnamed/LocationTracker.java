/*
 * Tracks the device position for a car app through LocationManager, using the GPS and network
 * providers. startLocationUpdates checks permission once, registers a shared listener on each
 * enabled provider and seeds lastLocation from the newest cached fix. The getters read
 * lastLocation and the speed field. stopLocationUpdates removes the listener when the session ends.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Result;

public final class LocationTracker {
    public final Context context;
    public final LocationManager locationManager;
    public final LinkedHashSet listeners;
    public final TrackerLocationListener listener;
    public Location lastLocation;
    public boolean started;
    public Location lastFixForSpeed;
    public float speed;

    public LocationTracker(androidx.car.app.CarContext carContext) {
        // The car context is used as the Android Context for permission checks and for the
        // location system service.
        carContext.getClass();
        this.context = carContext;
        this.listeners = new LinkedHashSet();
        Object systemService = carContext.getSystemService("location");
        systemService.getClass();
        this.locationManager = (LocationManager) systemService;
        this.listener = new TrackerLocationListener(this);
    }

    public final Double getSpeedIfMoving() {
        Location location = this.lastLocation;
        // Speed is reported only when the latest fix carries a speed above 3.0. The returned value
        // is the speed field, not the fix's own speed.
        if (location == null || !location.hasSpeed() || location.getSpeed() <= 3.0f) {
            return null;
        }
        return Double.valueOf(this.speed);
    }

    public final GeoPoint getLastKnownLatLng() {
        Location location = this.lastLocation;
        if (location != null) {
            return new GeoPoint(location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    public final boolean startLocationUpdates() {
        LocationManager locationManager = this.locationManager;
        // Once started, later calls return true without registering again.
        if (this.started) {
            return true;
        }
        // Without fine location permission the method returns false and registers nothing, so it
        // can be called again after permission is granted.
        if (this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            for (String str : (List<String>) ArrayUtilsKt.toList(new String[]{"gps", "network"})) {
                Object providerEnabled = null;
                try {
                    // Any throwable from isProviderEnabled becomes a Result failure and is then
                    // treated as a disabled provider.
                    providerEnabled = Result.constructor_impl(Boolean.valueOf(locationManager.isProviderEnabled(str)));
                } catch (Throwable th) {
                    providerEnabled = Result.constructor_impl(new Result.Failure(th));
                }
                Boolean bool = Boolean.FALSE;
                if (providerEnabled instanceof Result.Failure) {
                    providerEnabled = bool;
                }
                if (((Boolean) providerEnabled).booleanValue()) {
                    TrackerLocationListener locationListener = this.listener;
                    // Updates arrive at most every 1000 ms with no minimum distance, delivered on
                    // the main looper.
                    locationManager.requestLocationUpdates(str, 1000L, 0.0f, locationListener, Looper.getMainLooper());
                    Location lastKnownLocation = locationManager.getLastKnownLocation(str);
                    if (lastKnownLocation != null) {
                        Location location = this.lastLocation;
                        // A cached fix replaces lastLocation only if it is strictly newer by time,
                        // so the newer of the GPS and network fixes wins.
                        if (location == null || lastKnownLocation.getTime() > location.getTime()) {
                            this.lastLocation = lastKnownLocation;
                        }
                    }
                }
            }
            // started is set even when no provider was enabled, so no later call registers
            // providers that are enabled afterwards.
            this.started = true;
            return true;
        }
        return false;
    }

    public final void stopLocationUpdates() {
        this.locationManager.removeUpdates(this.listener);
        this.started = false;
    }
}
