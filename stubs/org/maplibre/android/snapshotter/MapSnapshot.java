/*
 * Stand-in for MapLibre's MapSnapshot (the native renderer is not rebuilt): the bitmap of one
 * snapshot.
 */
package org.maplibre.android.snapshotter;

import android.graphics.Bitmap;

public final class MapSnapshot {
    public final Bitmap bitmap;

    public MapSnapshot(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
