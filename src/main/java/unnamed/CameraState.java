/*
 * Where the car map looks: its centre and zoom, compared by value.
 */
package unnamed;

/**
 * Camera position for the car map, made of a centre and a zoom, with value equality.
 */
public final class CameraState {
    public final GeoPoint center;
    public final double zoom;

    public CameraState(GeoPoint center, double zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CameraState)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        return this.center.equals(((CameraState) object).center) && Double.compare(this.zoom, ((CameraState) object).zoom) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier; with a centre hash of 1 and zoom 0.0 this gives 31 + 0 =
        // 31.
        return this.center.hashCode() * 0x1F + Double.hashCode(this.zoom);
    }
}
