/*
 * Stand-in for MapLibre's MapLibreMapOptions (the native renderer is not rebuilt): the map view's
 * options: flags, gravities (Gravity values), margins as {left, top, right, bottom}, the pitch
 * range, the local font family and the colour shown while loading. MapOptionsBuilder writes them;
 * the map view takes them at construction.
 */
package org.maplibre.android.maps;

public final class MapLibreMapOptions {
    /** Texture view mode. */
    public boolean textureMode;
    /** Attribution shown. */
    public boolean attributionEnabled;
    /** Local ideograph font used (locale or text labels). */
    public boolean localIdeographFontFamilyEnabled;
    /** Logo shown. */
    public boolean logoEnabled;
    /** Locale-aware labels. */
    public boolean localeLabelsEnabled;
    /** Rotate animation. */
    public boolean rotateVelocityAnimationEnabled;
    /** Fling. */
    public boolean flingVelocityAnimationEnabled;
    /** Horizontal scroll. */
    public boolean horizontalScrollGesturesEnabled;
    /** Quick zoom. */
    public boolean quickZoomGesturesEnabled;
    /** Double-tap gestures. */
    public boolean doubleTapGesturesEnabled;
    /** Local ideograph font family. */
    public String localIdeographFontFamily;
    /** Compass, attribution and logo gravity. */
    public int compassGravity;
    public int attributionGravity;
    public int logoGravity;
    /** Foreground load colour. */
    public int foregroundLoadColor;
    /** Compass, attribution and logo margins. */
    public int[] compassMargins;
    public int[] attributionMargins;
    public int[] logoMargins;
    /** Minimum and maximum pitch. */
    public float minPitch = 0.0f;
    public float maxPitch = 60.0f;
}
