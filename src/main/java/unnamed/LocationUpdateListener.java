/*
 * Location listener that keeps the best fix seen so far and pushes it to an optional consumer on
 * every update. Provider and status callbacks only log an empty debug entry.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class LocationUpdateListener implements LocationListener {
    public final LocationConsumer callback;
    public Location lastLocation;

    public LocationUpdateListener(LocationConsumer consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A new fix replaces lastLocation only when isBetterLocation accepts it over the stored
        // one.
        if (LocationUtils.isBetterLocation(location, this.lastLocation)) {
            this.lastLocation = location;
        }

        LocationConsumer consumer = this.callback;
        if (consumer != null) {
            // The consumer always receives lastLocation, not the incoming fix, so a rejected fix
            // re-sends the previous best location.
            consumer.accept(LocationConverter.toMessage(this.lastLocation));
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
        // The provider name is not passed along; the debug log gets an empty argument array.
        Object[] objArr = new Object[0];
        LogTree tree = Logging.tree;
        tree.getClass();
        LogTree.debug(objArr);
    }

    @Override
    public final void onProviderEnabled(String str) {
        Object[] objArr = new Object[0];
        LogTree tree = Logging.tree;
        tree.getClass();
        LogTree.debug(objArr);
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        Object[] objArr = new Object[0];
        LogTree tree = Logging.tree;
        tree.getClass();
        LogTree.debug(objArr);
    }
}
