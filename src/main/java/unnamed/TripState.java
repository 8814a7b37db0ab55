/*
 * The card a navigation template shows in place of the map's top: routing or a message.
 */
package unnamed;

public interface TripState {
}
