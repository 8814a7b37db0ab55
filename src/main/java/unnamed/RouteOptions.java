/*
 * The rider's routing choices; each flag that is set avoids that kind of road.
 */
package unnamed;

public final class RouteOptions {
    public final boolean useHighways;
    public final boolean useTolls;
    public final boolean useFerry;
    public final boolean excludeUnpaved;

    public RouteOptions(boolean useHighways, boolean useTolls, boolean useFerry, boolean excludeUnpaved) {
        this.useHighways = useHighways;
        this.useTolls = useTolls;
        this.useFerry = useFerry;
        this.excludeUnpaved = excludeUnpaved;
    }
}
