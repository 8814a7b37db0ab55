/*
 * Stand-in for MapLibre's MapSnapshotter (the native renderer is not rebuilt): a start makes a
 * plain bitmap of the asked size times the pixel ratio, filled with a light colour (a dark one for
 * a dark style), and hands it to the ready callback d on the main thread; the callbacks d and e are
 * cleared when a start is taken, so the next start may set them again.
 */
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.maplibre.android.camera.CameraPosition;

import unnamed.r40;

public final class MapSnapshotter {
    public final Context context;
    public final r40 options;
    public CameraPosition cameraPosition;
    public SnapshotReadyCallback d;
    public ErrorHandler e;
    public boolean cancelled;

    public MapSnapshotter(Context context, r40 options) {
        this.context = context;
        this.options = options;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void nativeStart() {
        final SnapshotReadyCallback callback = d;
        d = null;
        e = null;
        cancelled = false;
        Bitmap bitmap = Bitmap.createBitmap(Math.round(options.width * options.a), Math.round(options.height * options.a), Bitmap.Config.ARGB_8888);
        boolean dark = options.g != null && options.g.styleUri != null && options.g.styleUri.contains("dark");
        bitmap.eraseColor(dark ? Color.rgb(40, 52, 56) : Color.rgb(226, 232, 220));
        final MapSnapshot snapshot = new MapSnapshot(bitmap);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callback != null) {
                    callback.onSnapshotReady(snapshot);
                }
            }
        });
    }

    public void nativeCancel() {
        cancelled = true;
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public interface ErrorHandler {
        void onError(String error);
    }
}
