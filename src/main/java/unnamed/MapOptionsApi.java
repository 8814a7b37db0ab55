/*
 * The setters a map's creation options are collected through; MapOptionsBuilder implements them.
 */
package unnamed;

import org.maplibre.android.geometry.LatLngBounds;

/**
 * Each setter records one creation option and returns nothing, so the options can be set in any
 * order before the map is built.
 */
public interface MapOptionsApi {
    void setCameraBounds(LatLngBounds latLngBounds);

    void setAttributionEnabled(boolean z);

    /**
     * Zoom limits are whole numbers here.
     */
    void setMinZoom(int i);

    void setMaxZoom(int i);

    void setLogoEnabled(boolean z);

    void setScrollGesturesEnabled(boolean z);

    void setZoomGesturesEnabled(boolean z);

    void setTiltGesturesEnabled(boolean z);

    void setCompassEnabled(boolean z);

    void setStyleUrl(String str);

    /**
     * Colors are passed as packed int color values.
     */
    void setPrimaryColor(int i);

    void setSecondaryColor(int i);

    void setFontStack(FontStack fontStack);

    void setFontProvider(String str);

    void setLocaleEnabled(boolean z);

    void setRotateAnimationEnabled(boolean z);

    void setFlingEnabled(boolean z);

    void setHorizontalScrollEnabled(boolean z);

    void setQuickZoomEnabled(boolean z);

    void setTextureMode(boolean z);

    void setDoubleTapGesturesEnabled(boolean z);

    /**
     * Gravity and the paired margins below are plain ints, one setter pair each for the compass,
     * attribution and logo.
     */
    void setCompassGravity(int i);

    /**
     * Both pitch bounds are boxed Floats, so either one can be null.
     */
    void setPitchRange(Float f, Float f2);

    void setCompassMargins(int i, int i2);

    void setAttributionGravity(int i);

    void setAttributionMargins(int i, int i2);

    void setLogoGravity(int i);

    void setLogoMargins(int i, int i2);

    void setForegroundLoadColor(int i);

    void setCameraTarget(CameraTarget cameraTarget);
}
