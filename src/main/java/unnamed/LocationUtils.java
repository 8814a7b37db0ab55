/*
 * Decides whether a new fix beats the current best one: any fix beats none; a fix two minutes newer
 * wins and one two minutes older loses; otherwise a more accurate fix wins, a newer one wins unless
 * it is less accurate, or, from the same provider, unless it is over 200 m less accurate.
 */
package unnamed;

import android.location.Location;

import java.util.Objects;

public final class LocationUtils {
    public static boolean isBetterLocation(Location location, Location currentBest) {
        if (currentBest == null) {
            return true;
        }
        long timeDelta = location.getTime() - currentBest.getTime();
        if (timeDelta > 120000) {
            return true;
        }
        if (timeDelta < -120000) {
            return false;
        }
        float accuracyDelta = location.getAccuracy() - currentBest.getAccuracy();
        if (accuracyDelta < 0) {
            return true;
        }
        if (timeDelta > 0 && accuracyDelta == 0) {
            return true;
        }
        return timeDelta > 0 && accuracyDelta <= 200 && Objects.equals(location.getProvider(), currentBest.getProvider());
    }
}
