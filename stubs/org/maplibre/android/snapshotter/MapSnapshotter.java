/*
 * Stand-in for MapLibre's MapSnapshotter (the native renderer is not rebuilt): a start makes a
 * plain bitmap of the asked size times the pixel ratio, filled with a light colour (a dark one for
 * a dark style), and hands it to the ready callback on the main thread; callback and errorHandler
 * are cleared when a start is taken, so the next start may set them again. Options are the size in
 * pixels, the pixel ratio, the style builder and whether the logo is drawn.
 */
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.Style;

public final class MapSnapshotter {
    public final Context context;
    public final Options options;
    public CameraPosition cameraPosition;
    public SnapshotReadyCallback callback;
    public ErrorHandler errorHandler;
    public boolean cancelled;

    public MapSnapshotter(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void nativeStart() {
        final SnapshotReadyCallback callback = this.callback;
        this.callback = null;
        errorHandler = null;
        cancelled = false;
        Bitmap bitmap = Bitmap.createBitmap(Math.round(options.width * options.pixelRatio), Math.round(options.height * options.pixelRatio), Bitmap.Config.ARGB_8888);
        boolean dark = options.builder != null && options.builder.styleUri != null && options.builder.styleUri.contains("dark");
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

    public static final class Options {
        public final int width;
        public final int height;
        public float pixelRatio = 1.0f;
        public Style.Builder builder;
        public boolean showLogo = true;

        public Options(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public interface ErrorHandler {
        void onError(String error);
    }
}
