/*
 * Collects map settings through the MapOptionsApi setters. Some settings land in plain fields on
 * this builder; the rest are written straight into one MapLibreMapOptions instance created with
 * the builder. The constructor seeds four MapLibreMapOptions fields before any setter runs.
 * Gravity setters map codes 0 to 3 onto fixed int values, and margin setters read the gravity
 * already stored to decide where the two margins go in a four-element array, so gravity must be
 * set before margins.
 */
package unnamed;

import android.view.Gravity;

import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMapOptions;

public final class MapOptionsBuilder implements MapOptionsApi {
    /**
     * Null until the matching setter runs, which boxes the int.
     */
    public Integer primaryColor;
    public Integer secondaryColor;
    public final MapLibreMapOptions mapOptions = new MapLibreMapOptions();
    public boolean zoomGesturesEnabled = false;
    public boolean scrollGesturesEnabled = false;
    public boolean rotateGesturesEnabled = true;
    public boolean tiltGesturesEnabled = false;
    public boolean compassEnabled = true;
    /**
     * Both zoom limits start at 0 and are stored as given, with no check that min does not exceed
     * max.
     */
    public int minZoom = 0;
    public int maxZoom = 0;
    public FontStack fontStack = FontStack.DEFAULT;
    public String styleUrl = "";
    public LatLngBounds cameraBounds = null;

    /**
     * Defaults written into MapLibreMapOptions are textureMode true, attributionEnabled false,
     * localIdeographFontFamilyEnabled false and localIdeographFontFamily from
     * FontFamilies.resolve("sans-serif"); later setters may overwrite any of them.
     */
    public MapOptionsBuilder() {
        MapLibreMapOptions mapOptions = this.mapOptions;
        mapOptions.textureMode = true;
        mapOptions.attributionEnabled = false;
        mapOptions.localIdeographFontFamilyEnabled = false;
        mapOptions.localIdeographFontFamily = FontFamilies.resolve("sans-serif");
    }

    @Override // unnamed.MapOptionsApi
    public final void setCameraBounds(LatLngBounds latLngBounds) {
        this.cameraBounds = latLngBounds;
    }

    @Override // unnamed.MapOptionsApi
    public final void setAttributionEnabled(boolean z) {
        this.mapOptions.attributionEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setMinZoom(int i) {
        this.minZoom = i;
    }

    @Override // unnamed.MapOptionsApi
    public final void setMaxZoom(int i) {
        this.maxZoom = i;
    }

    @Override // unnamed.MapOptionsApi
    public final void setLogoEnabled(boolean z) {
        this.mapOptions.logoEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setScrollGesturesEnabled(boolean z) {
        this.scrollGesturesEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setZoomGesturesEnabled(boolean z) {
        this.zoomGesturesEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setTiltGesturesEnabled(boolean z) {
        this.tiltGesturesEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setCompassEnabled(boolean z) {
        this.compassEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setStyleUrl(String str) {
        this.styleUrl = str;
    }

    @Override // unnamed.MapOptionsApi
    public final void setPrimaryColor(int i) {
        this.primaryColor = Integer.valueOf(i);
    }

    @Override // unnamed.MapOptionsApi
    public final void setSecondaryColor(int i) {
        this.secondaryColor = Integer.valueOf(i);
    }

    @Override // unnamed.MapOptionsApi
    public final void setFontStack(FontStack fontStack) {
        this.fontStack = fontStack;
    }

    @Override // unnamed.MapOptionsApi
    public final void setFontProvider(String str) {
        this.fontProvider = str;
    }

    /**
     * localeEnabled is copied into localeLabelsEnabled, and localIdeographFontFamilyEnabled
     * becomes the OR of the new flag and textLabels, so passing false still leaves it true when
     * textLabels is true.
     */
    @Override // unnamed.MapOptionsApi
    public final void setLocaleEnabled(boolean z) {
        this.localeEnabled = z;
        MapLibreMapOptions mapOptions = this.mapOptions;
        mapOptions.localeLabelsEnabled = z;
        mapOptions.localIdeographFontFamilyEnabled = z || this.textLabels;
    }

    @Override // unnamed.MapOptionsApi
    public final void setRotateAnimationEnabled(boolean z) {
        this.mapOptions.rotateVelocityAnimationEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setFlingEnabled(boolean z) {
        this.mapOptions.flingVelocityAnimationEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setHorizontalScrollEnabled(boolean z) {
        this.mapOptions.horizontalScrollGesturesEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setQuickZoomEnabled(boolean z) {
        this.mapOptions.quickZoomGesturesEnabled = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setTextureMode(boolean z) {
        this.mapOptions.textureMode = z;
    }

    @Override // unnamed.MapOptionsApi
    public final void setDoubleTapGesturesEnabled(boolean z) {
        this.mapOptions.doubleTapGesturesEnabled = z;
    }

    /**
     * Codes 0 to 3 pick one of four fixed int values for compassGravity. Any other code returns
     * without touching it, so the previous value stays.
     */
    @Override // unnamed.MapOptionsApi
    public final void setCompassGravity(int i) {
        MapLibreMapOptions mapOptions;
        int i2;
        switch (i) {
            case 0:
                mapOptions = this.mapOptions;
                i2 = Gravity.TOP | Gravity.START;
                mapOptions.compassGravity = i2;
                return;
            case 1:
                mapOptions = this.mapOptions;
                i2 = Gravity.TOP | Gravity.END;
                mapOptions.compassGravity = i2;
                return;
            case 2:
                mapOptions = this.mapOptions;
                i2 = Gravity.BOTTOM | Gravity.START;
                mapOptions.compassGravity = i2;
                return;
            case 3:
                mapOptions = this.mapOptions;
                i2 = Gravity.BOTTOM | Gravity.END;
                mapOptions.compassGravity = i2;
                return;
            default:
                return;
        }
    }

    @Override // unnamed.MapOptionsApi
    public final void setPitchRange(Float f, Float f2) {
        MapLibreMapOptions mapOptions = this.mapOptions;
        if (f != null) {
            mapOptions.minPitch = f.floatValue();
        }
        if (f2 != null) {
            mapOptions.maxPitch = f2.floatValue();
        }
    }

    @Override // unnamed.MapOptionsApi
    public final void setCompassMargins(int i, int i2) {
        MapLibreMapOptions mapOptions = this.mapOptions;
        mapOptions.compassMargins = mapOptions.compassGravity == (Gravity.TOP | Gravity.START) ? new int[]{i, i2, 0, 0} : mapOptions.compassGravity == (Gravity.TOP | Gravity.END) ? new int[]{0, i2, i, 0} : mapOptions.compassGravity == (Gravity.BOTTOM | Gravity.END) ? new int[]{0, 0, i, i2} : new int[]{i, 0, 0, i2};
    }

    @Override // unnamed.MapOptionsApi
    public final void setAttributionGravity(int i) {
        MapLibreMapOptions mapOptions;
        int i2;
        switch (i) {
            case 0:
                mapOptions = this.mapOptions;
                i2 = Gravity.TOP | Gravity.START;
                mapOptions.attributionGravity = i2;
                return;
            case 1:
                mapOptions = this.mapOptions;
                i2 = Gravity.TOP | Gravity.END;
                mapOptions.attributionGravity = i2;
                return;
            case 2:
                mapOptions = this.mapOptions;
                i2 = Gravity.BOTTOM | Gravity.START;
                mapOptions.attributionGravity = i2;
                return;
            case 3:
                mapOptions = this.mapOptions;
                i2 = Gravity.BOTTOM | Gravity.END;
                mapOptions.attributionGravity = i2;
                return;
            default:
                return;
        }
    }

    @Override // unnamed.MapOptionsApi
    public final void setAttributionMargins(int i, int i2) {
        MapLibreMapOptions mapOptions = this.mapOptions;
        mapOptions.attributionMargins = mapOptions.attributionGravity == (Gravity.TOP | Gravity.START) ? new int[]{i, i2, 0, 0} : mapOptions.attributionGravity == (Gravity.TOP | Gravity.END) ? new int[]{0, i2, i, 0} : mapOptions.attributionGravity == (Gravity.BOTTOM | Gravity.END) ? new int[]{0, 0, i, i2} : new int[]{i, 0, 0, i2};
    }

    @Override // unnamed.MapOptionsApi
    public final void setLogoGravity(int i) {
        MapLibreMapOptions mapOptions;
        int i2;
        switch (i) {
            case 0:
                mapOptions = this.mapOptions;
                i2 = Gravity.TOP | Gravity.START;
                mapOptions.logoGravity = i2;
                return;
            case 1:
                mapOptions = this.mapOptions;
                i2 = Gravity.TOP | Gravity.END;
                mapOptions.logoGravity = i2;
                return;
            case 2:
                mapOptions = this.mapOptions;
                i2 = Gravity.BOTTOM | Gravity.START;
                mapOptions.logoGravity = i2;
                return;
            case 3:
                mapOptions = this.mapOptions;
                i2 = Gravity.BOTTOM | Gravity.END;
                mapOptions.logoGravity = i2;
                return;
            default:
                return;
        }
    }

    @Override // unnamed.MapOptionsApi
    public final void setLogoMargins(int i, int i2) {
        MapLibreMapOptions mapOptions = this.mapOptions;
        mapOptions.logoMargins = mapOptions.logoGravity == (Gravity.TOP | Gravity.START) ? new int[]{i, i2, 0, 0} : mapOptions.logoGravity == (Gravity.BOTTOM | Gravity.START) ? new int[]{i, 0, 0, i2} : mapOptions.logoGravity == (Gravity.BOTTOM | Gravity.END) ? new int[]{0, 0, i, i2} : new int[]{0, i2, i, 0};
    }

    @Override // unnamed.MapOptionsApi
    public final void setForegroundLoadColor(int i) {
        this.mapOptions.foregroundLoadColor = i;
    }

    @Override // unnamed.MapOptionsApi
    public final void setCameraTarget(CameraTarget cameraTarget) {
        this.cameraTarget = cameraTarget;
    }

    /**
     * Declared after the methods, but like every initialiser here it runs in field order before
     * the constructor body.
     */
    public CameraTarget cameraTarget = null;
    public String fontProvider = "platform";
    public boolean localeEnabled = false;
    public boolean textLabels = false;
}
