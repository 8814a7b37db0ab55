/*
 * One averaged speed of a grid cell: the cell's position, the direction sector 0..7 and km/h.
 */
package unnamed;

public final class SpeedSample {
    public final double lat;
    public final double lng;
    public final int dir;
    public final double kmh;

    public SpeedSample(double lat, double lng, int dir, double kmh) {
        this.lat = lat;
        this.lng = lng;
        this.dir = dir;
        this.kmh = kmh;
    }
}
