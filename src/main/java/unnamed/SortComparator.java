/*
 * Gives the sort key of a route (kind 2): its time with the traffic delay, a closure on the way
 * putting it after every open route.
 */
package unnamed;

public final class SortComparator implements ChannelFunction {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Route route = (Route) value;
        return Double.valueOf(route.duration + route.trafficDelay + (route.tolled ? 1000000.0d : 0.0d));
    }
}
