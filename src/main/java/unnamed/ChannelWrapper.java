/*
 * The settings channel's queue of configurations sent to Flutter and not yet acknowledged.
 */
package unnamed;

import java.util.Queue;

public final class ChannelWrapper {
    public Queue pending;
}
