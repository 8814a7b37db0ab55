/*
 * Stand-in for MapLibre's Layer (the native renderer is not rebuilt): one style layer kept as plain
 * state: id, type, source, its paint and layout properties, filter, visibility and zoom range.
 */
package org.maplibre.android.style.layers;

import java.util.HashMap;

public final class Layer {
    public final String id;
    public final String type;
    public final String sourceId;
    public String sourceLayer;
    public final HashMap properties = new HashMap();
    public Object filter;
    public boolean visible = true;
    public float minZoom = 0.0f;
    public float maxZoom = 24.0f;

    public Layer(String id, String type, String sourceId) {
        this.id = id;
        this.type = type;
        this.sourceId = sourceId;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }
}
