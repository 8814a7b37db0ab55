/*
 * The overspeed state of a trip: the route's speed-limit segments, the driver's own cap (km/h, 0
 * for none), the count of fixes over the limit and when the last alert was given.
 */
package unnamed;

import java.util.List;

public final class SpeedCapState {
    public List limits;
    public double cap;
    public int overCount;
    public boolean alerted;
    public long alertMillis;
}
