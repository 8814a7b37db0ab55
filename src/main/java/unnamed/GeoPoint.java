/*
 * A position in degrees, compared by value.
 */
package unnamed;

/**
 * Immutable latitude and longitude pair in degrees whose equality and hash follow both
 * coordinates, so equal points work as the same map key or set member.
 */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GeoPoint)) {
            return false;
        }
        GeoPoint other = (GeoPoint) object;
        // Double.compare treats NaN as equal to NaN and 0.0 as unlike -0.0, in step with
        // Double.hashCode, so equal points always hash alike.
        return Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.longitude) + Double.hashCode(this.latitude) * 0x1F;
    }

    @Override
    public final String toString() {
        return "GeoPoint(lat=" + this.latitude + ", lng=" + this.longitude + ")";
    }
}
