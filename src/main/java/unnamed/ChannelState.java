/*
 * State a ResultContinuation saves between suspensions (type only).
 */
package unnamed;

public final class ChannelState {
}
