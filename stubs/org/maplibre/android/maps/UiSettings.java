/*
 * Stand-in for MapLibre's UiSettings (the native renderer is not rebuilt): the map's compass, logo
 * and attribution (shown, gravity, margins as {left, top, right, bottom}) and which gestures and
 * gesture animations it takes: the map view's options set them at construction and again through
 * set, and the map's owner may change them.
 */
package org.maplibre.android.maps;

import unnamed.i40;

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

    public UiSettings(i40 options) {
        set(options);
    }

    public void set(i40 options) {
        this.compassGravity = options.p;
        this.compassMargins = options.q;
        this.logoEnabled = options.f;
        this.logoGravity = options.h;
        this.logoMargins = options.i;
        this.attributionEnabled = options.k;
        this.attributionGravity = options.l;
        this.attributionMargins = options.m;
        this.doubleTapGesturesEnabled = options.y;
        this.quickZoomGesturesEnabled = options.z;
        this.horizontalScrollGesturesEnabled = options.v;
        this.flingVelocityAnimationEnabled = options.A;
        this.rotateVelocityAnimationEnabled = options.w;
    }
}
