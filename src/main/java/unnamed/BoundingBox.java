/*
 * A box in degrees: west and east longitudes, south and north latitudes.
 */
package unnamed;

public final class BoundingBox {
    public final double west;
    public final double south;
    public final double east;
    public final double north;

    public BoundingBox(double west, double south, double east, double north) {
        this.west = west;
        this.south = south;
        this.east = east;
        this.north = north;
    }

    @Override
    public final String toString() {
        return "BoundingBox(" + this.west + ", " + this.south + ", " + this.east + ", " + this.north + ")";
    }
}
