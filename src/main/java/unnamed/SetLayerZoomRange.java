/*
 * Channel callback that checks a zoom range and applies it as one layer's minimum and maximum zoom
 * in the current map style. It answers through the MethodResult it is invoked with and always
 * returns Unit.INSTANCE, so every outcome travels only through that result.
 */
package unnamed;

import kotlin.Unit;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;

public final class SetLayerZoomRange implements ChannelFunction {
    public final MapControllerHolder controllerHolder;
    public final String layerId;
    public final double minZoom;
    public final double maxZoom;

    public SetLayerZoomRange(MapControllerHolder mapControllerHolder, String str, double d, double d2) {
        this.controllerHolder = mapControllerHolder;
        this.layerId = str;
        this.minZoom = d;
        this.maxZoom = d2;
    }

    @Override
    public final Object invoke(Object o) {
        MethodResult methodResult = (MethodResult) o;
        MapController mapController = this.controllerHolder.mapController;
        double d = this.minZoom;
        double d2 = this.maxZoom;
        // Accepts 0 ≤ min ≤ max ≤ 24. For example, [5, 3] and [-1, 10] are rejected while [0, 24]
        // passes. A NaN bound fails every comparison, so it is rejected too.
        if (!(d >= 0.0d && d2 <= 24.0d && d <= d2)) {
            methodResult.error("INVALID_ARGUMENT", "Invalid zoom range [" + d + ", " + d2 + "]: both must be within 0 and 24, with minzoom not above maxzoom.", null);
        } else {
            Style style = mapController.style;
            // A style that is present but has its fullyLoaded flag false is reported the same way as a
            // null style.
            if (style == null || !style.fullyLoaded) {
                methodResult.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            } else {
                Layer mLLayer = style.getLayer(this.layerId);
                if (mLLayer == null) {
                    MapController.replyLayerNotFound(methodResult, this.layerId);
                } else {
                    // Both bounds are narrowed to float here: min is passed to setMinZoom and max to
                    // setMaxZoom.
                    mLLayer.setMinZoom((float) d);
                    mLLayer.setMaxZoom((float) d2);
                    methodResult.setResult(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
