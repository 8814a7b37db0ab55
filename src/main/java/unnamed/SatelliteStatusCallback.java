/*
 * Copies each GNSS status update into the shared SatelliteState: the total satellite count and,
 * counted again from zero each time, how many of them were used in the fix. For example, 12
 * satellites with 7 in the fix leave usedCount at 7.0.
 */
package unnamed;

import android.location.GnssStatus;

public final class SatelliteStatusCallback extends GnssStatus.Callback {
    public final SatelliteState target;

    public SatelliteStatusCallback(SatelliteState satelliteState) {
        this.target = satelliteState;
    }

    @Override
    public final void onSatelliteStatusChanged(GnssStatus gnssStatus) {
        SatelliteState satelliteState = this.target;
        satelliteState.satelliteCount = gnssStatus.getSatelliteCount();
        satelliteState.usedCount = 0.0d;
        for (int i = 0; i < satelliteState.satelliteCount; i++) {
            if (gnssStatus.usedInFix(i)) {
                satelliteState.usedCount += 1.0d;
            }
        }
    }
}
