/*
 * Creates and downloads an offline region from Flutter's definition and metadata maps; the
 * download's statuses go to the channel of channelId. Returns the region as JSON.
 */
package unnamed;

import java.util.Map;

public final class OfflineRegionCreator implements RouteCallback {
    public final MapLibreManager manager;
    public final Map definition;
    public final Map metadata;
    public final long channelId;

    public OfflineRegionCreator(MapLibreManager manager, Map definition, Map metadata, long channelId) {
        this.manager = manager;
        this.definition = definition;
        this.metadata = metadata;
        this.channelId = channelId;
    }

    @Override
    public final Object run() {
        PendingResult result = new PendingResult();
        new OfflineRegionDownloadTask(result, this.manager.context, OfflineStorage.toDefinition(this.definition, this.manager.context),
                OfflineStorage.gson.toJson(this.metadata), new OfflineCallback(this.manager.messenger, this.channelId), 0).run();
        return result.get();
    }
}
