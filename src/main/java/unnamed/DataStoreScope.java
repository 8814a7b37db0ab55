/*
 * A pending DataStore update: channel is completed with the update's outcome.
 */
package unnamed;

public final class DataStoreScope {
    public final CompletableChannel channel;

    public DataStoreScope(CompletableChannel channel) {
        this.channel = channel;
    }
}
