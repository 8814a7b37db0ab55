/*
 * Stand-in for MapLibre's Source (the native renderer is not rebuilt): a style source kept as plain
 * state: id, its properties, and for GeoJSON sources the features and feature states it holds.
 * querySourceFeatures answers the features that pass a filter (all for null).
 */
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;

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

    public List querySourceFeatures(Expression filter) {
        ArrayList matching = new ArrayList();
        for (Object feature : this.features) {
            if (filter == null || filter.matches((Feature) feature)) {
                matching.add(feature);
            }
        }
        return matching;
    }
}
