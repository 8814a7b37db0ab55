/*
 * Callbacks of the fused location provider.
 */
package unnamed;

import com.google.android.gms.location.internal.FusedLocationProviderResult;

public interface FusedLocationCallback {
    void onResultReceived(FusedLocationProviderResult result);

    void onStatusReceived();
}
