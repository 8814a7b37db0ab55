/*
 * The location tracker's listener on each provider: keeps the newest fix and the course (the fix's
 * bearing, or the direction from the previous fix), then hands the fix to every subscriber.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

import java.util.ArrayList;

public final class TrackerLocationListener implements LocationListener {
    public final LocationTracker tracker;

    public TrackerLocationListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationTracker tracker = this.tracker;
        Location previous = tracker.lastFixForSpeed;
        tracker.lastLocation = location;
        if (location.hasBearing()) {
            tracker.speed = location.getBearing();
        } else if (previous != null && previous.distanceTo(location) > 2.0f) {
            tracker.speed = (previous.bearingTo(location) + 360.0f) % 360.0f;
        }
        tracker.lastFixForSpeed = location;
        for (Object listener : new ArrayList(tracker.listeners)) {
            ((ChannelFunction) listener).invoke(location);
        }
    }
}
