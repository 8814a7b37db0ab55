/*
 * The speed samples waiting for upload and the grid cell being measured: where and when it was
 * entered, the distance driven in it and the last fix.
 */
package unnamed;

import java.util.ArrayList;

public final class SpeedSampler {
    public final ArrayList samples = new ArrayList();
    public GeoPoint lastPoint;
    public GeoPoint cellStart;
    public double cellDistance;
    public Integer cellX;
    public Integer cellY;
    public long cellStartMillis;
}
