/*
 * What computeRoute found: the scored routes best first, the reports used and the traffic grid.
 */
package unnamed;

import java.util.List;

public final class RouteResult {
    public final List routes;
    public final List features;
    public final TrafficGrid grid;

    public RouteResult(List routes, List features, TrafficGrid grid) {
        this.routes = routes;
        this.features = features;
        this.grid = grid;
    }
}
