/*
 * Stand-in for MapLibre's OfflineRegion: an id, its definition, its metadata bytes and whether its
 * tiles are downloaded; kept in memory by the OfflineManager stand-in (no tiles are fetched: a
 * download completes at once).
 */
package org.maplibre.android.offline;

public final class OfflineRegion {
    public final OfflineManager manager;
    public final long id;
    public final OfflineTilePyramidRegionDefinition definition;
    public byte[] metadata;
    public boolean complete;

    public OfflineRegion(OfflineManager manager, long id, OfflineTilePyramidRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
    }

    public void download() {
        this.complete = true;
    }

    public void invalidate() {
        this.complete = false;
    }

    public void delete() {
        this.manager.regions.remove(this);
    }
}
