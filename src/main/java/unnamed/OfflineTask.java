/*
 * Kind 1 (manager, path): merges the regions of a secondary offline database file and returns
 * them as JSON. Kind 2 (connect, read): sets the tile requests' timeouts in milliseconds; a null
 * one is left as it was.
 */
package unnamed;

import kotlin.Unit;

import org.maplibre.android.offline.OfflineManager;

public final class OfflineTask implements RouteCallback {
    public final Object first;
    public final int kind;
    public final Object second;

    public OfflineTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 1:
                return OfflineStorage.joinNames(OfflineManager.Companion.getInstance(((MapLibreManager) this.first).context).mergeOfflineRegions((String) this.second));
            default:
                if (this.first != null) {
                    MapLibreLoader.connectTimeout = (Long) this.first;
                }
                if (this.second != null) {
                    MapLibreLoader.readTimeout = (Long) this.second;
                }
                return Unit.INSTANCE;
        }
    }
}
