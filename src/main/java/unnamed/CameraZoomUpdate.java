/*
 * Camera update that derives a new CameraPosition from the map's current one, changing the zoom
 * according to a type code and optional amount. Bearing, tilt and padding are copied unchanged.
 * Equality, hashing and toString use only the type and amount.
 */
package unnamed;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

public final class CameraZoomUpdate implements CameraPositionProvider {
    public final int type;
    public final double amount;

    public CameraZoomUpdate(int i) {
        this.type = i;
        // This constructor leaves amount at 0.0, so types 2 and 3 built through it add nothing or
        // set the zoom to 0.
        this.amount = 0.0d;
    }

    @Override
    public final CameraPosition getCameraPosition(MapLibreMap map) {
        map.getClass();
        CameraPosition position = map.transform.getCameraPosition();
        position.getClass();
        double d = position.bearing;
        int i = this.type;
        if (i != 4) {
            return new CameraPosition(position.target, computeZoom(position.zoom), position.tilt, d, position.padding);
        }
        // Type 4 takes the target from fromScreenLocation at screen point (0, 0) instead of the current
        // target, and its zoom comes from computeZoom's fallback branch.
        return new CameraPosition(map.projection.fromScreenLocation(new PointF(0.0f, 0.0f)), computeZoom(position.zoom), position.tilt, d, position.padding);
    }

    /**
     * Types: 0 adds 1, 1 subtracts 1 but not below 0 (zoom 0.5 becomes 0), 2 adds amount, and 3
     * returns amount. Any other type logs a warning and returns 4.0, so type 4 always yields zoom
     * 4.0.
     */
    public final double computeZoom(double d) {
        int i = this.type;
        if (i == 0) {
            d += 1.0d;
        } else if (i == 1) {
            d = Double.max(d - 1.0d, 0.0d);
        } else if (i == 2) {
            d += this.amount;
        } else if (i != 3) {
            Logging.tree.getClass();
            LogTree.warn(new Object[0]);
            return 4.0d;
        } else {
            return this.amount;
        }
        return d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !CameraZoomUpdate.class.equals(obj.getClass())) {
                return false;
            }
            CameraZoomUpdate cameraZoomUpdate = (CameraZoomUpdate) obj;
            // The two float comparisons compare constants and always pass, so only type and amount
            // decide equality.
            if (this.type != cameraZoomUpdate.type || Double.compare(cameraZoomUpdate.amount, this.amount) != 0 || Float.compare(0.0f, 0.0f) != 0 || Float.compare(0.0f, 0.0f) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long amountBits = Double.doubleToLongBits(this.amount);
        // The amount's bits are folded to an int as in Double.hashCode, so equal updates hash
        // alike.
        return ((this.type * 31) + ((int) (amountBits ^ (amountBits >>> 32)))) * 31 * 31;
    }

    @Override
    public final String toString() {
        return "ZoomUpdate{type=" + this.type + ", zoom=" + this.amount + ", x=0.0, y=0.0}";
    }

    public CameraZoomUpdate(double d, int i) {
        this.type = i;
        this.amount = d;
    }
}
