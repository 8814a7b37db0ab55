/*
 * Stand-in for MapLibre's UiSettings (the native renderer is not rebuilt): the map's compass, logo
 * and attribution (shown, gravity, margins as {left, top, right, bottom}) and which gestures and
 * gesture animations it takes: the map view's options set them at construction and again through
 * set, and the map's owner may change them.
 */
package org.maplibre.android.maps;

public final class UiSettings {
    public boolean compassEnabled;
    public int compassGravity;
    public int[] compassMargins;
    public boolean logoEnabled;
    public int logoGravity;
    public int[] logoMargins;
    public boolean attributionEnabled;
    public int attributionGravity;
    public int[] attributionMargins;
    public boolean zoomGesturesEnabled;
    public boolean scrollGesturesEnabled;
    public boolean rotateGesturesEnabled;
    public boolean tiltGesturesEnabled;
    public boolean doubleTapGesturesEnabled;
    public boolean quickZoomGesturesEnabled;
    public boolean horizontalScrollGesturesEnabled;
    public boolean flingVelocityAnimationEnabled;
    public boolean rotateVelocityAnimationEnabled;

    public UiSettings(MapLibreMapOptions options) {
        set(options);
    }

    public void set(MapLibreMapOptions options) {
        this.compassGravity = options.compassGravity;
        this.compassMargins = options.compassMargins;
        this.logoEnabled = options.logoEnabled;
        this.logoGravity = options.logoGravity;
        this.logoMargins = options.logoMargins;
        this.attributionEnabled = options.attributionEnabled;
        this.attributionGravity = options.attributionGravity;
        this.attributionMargins = options.attributionMargins;
        this.doubleTapGesturesEnabled = options.doubleTapGesturesEnabled;
        this.quickZoomGesturesEnabled = options.quickZoomGesturesEnabled;
        this.horizontalScrollGesturesEnabled = options.horizontalScrollGesturesEnabled;
        this.flingVelocityAnimationEnabled = options.flingVelocityAnimationEnabled;
        this.rotateVelocityAnimationEnabled = options.rotateVelocityAnimationEnabled;
    }
}
