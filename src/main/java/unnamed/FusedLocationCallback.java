/*
 * Callbacks of the fused location provider.
 */
package unnamed;

public interface FusedLocationCallback {
    void onResultReceived(e31 result);

    void onStatusReceived();
}
