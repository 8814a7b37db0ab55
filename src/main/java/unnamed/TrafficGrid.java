/*
 * Average speeds (km/h) per grid cell and direction. cell is the cell size in degrees; a key is
 * (ci * 200003 + cj) * 8 + dir, with ci and cj the latitude and longitude divided by cell and
 * rounded, and dir the bearing in 45-degree sectors 0..7.
 */
package unnamed;

import java.util.HashMap;

public final class TrafficGrid {
    public final double cell;
    public final HashMap<Long, Double> cells = new HashMap<>();

    public TrafficGrid(double cell) {
        this.cell = cell;
    }
}
