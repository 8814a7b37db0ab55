/*
 * Satellite counts of the last GNSS status: all satellites, and those used in the fix.
 */
package unnamed;

public final class SatelliteState {
    public double satelliteCount;
    public double usedCount;
}
