/*
 * Stand-in for MapLibre's Source (the native renderer is not rebuilt): a style source kept as plain
 * state: id, its properties, and for GeoJSON sources the features and feature states it holds.
 */
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.HashMap;

public class Source {
    public String id;
    public final HashMap properties = new HashMap();
    /** org.maplibre.geojson.Feature values, in the order they were given. */
    public final ArrayList features = new ArrayList();
    /** Feature id to its state map. */
    public final HashMap featureStates = new HashMap();

    public Source() {
    }

    public Source(String id) {
        this.id = id;
    }
}
