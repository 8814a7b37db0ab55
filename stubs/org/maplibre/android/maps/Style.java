/*
 * Stand-in for MapLibre's Style (the native renderer is not rebuilt): the loaded style as plain
 * state: its layers bottom to top, its sources, images, light and global state. A style given as
 * JSON is read for its "sources" and "layers"; any other string (a URL) starts empty. fullyLoaded
 * tells that the style is fully loaded. Builder is the style reference a snapshotter is given.
 */
package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

public final class Style {
    public final String json;
    public boolean fullyLoaded;
    public final ArrayList layers = new ArrayList();
    public final LinkedHashMap sources = new LinkedHashMap();
    public final HashMap images = new HashMap();
    public Map light = new HashMap();
    public final HashMap globalState = new HashMap();

    public Style(String json) {
        this.json = json;
        if (json.trim().startsWith("{")) {
            Map style = (Map) toJava(parse(json));
            Map sourceMap = (Map) style.get("sources");
            if (sourceMap != null) {
                for (Object entry : sourceMap.entrySet()) {
                    addSource(newSource((String) ((Map.Entry) entry).getKey(), (Map) ((Map.Entry) entry).getValue()));
                }
            }
            List layerList = (List) style.get("layers");
            if (layerList != null) {
                for (Object layer : layerList) {
                    addLayer(newLayer((Map) layer), null);
                }
            }
        }
        this.fullyLoaded = true;
    }

    public Layer getLayer(String id) {
        for (Object layer : layers) {
            if (((Layer) layer).id.equals(id)) {
                return (Layer) layer;
            }
        }
        return null;
    }

    public void addSource(Source source) {
        sources.put(source.id, source);
    }

    public Source getSource(String id) {
        return (Source) sources.get(id);
    }

    public Source removeSource(String id) {
        return (Source) sources.remove(id);
    }

    /** Adds on top, or just below the layer named below when there is one; an old layer of the same id goes first. */
    public void addLayer(Layer layer, String below) {
        layers.remove(getLayer(layer.id));
        Layer belowLayer = below != null ? getLayer(below) : null;
        layers.add(belowLayer != null ? layers.indexOf(belowLayer) : layers.size(), layer);
    }

    public boolean removeLayer(String id) {
        return layers.remove(getLayer(id));
    }

    public void addImage(String name, Bitmap bitmap) {
        images.put(name, bitmap);
    }

    /** A layer from its style JSON form: id, type, source, source-layer, minzoom, maxzoom, filter, layout and paint. */
    public static Layer newLayer(Map json) {
        Layer layer = new Layer((String) json.get("id"), (String) json.get("type"), (String) json.get("source"));
        layer.sourceLayer = (String) json.get("source-layer");
        layer.filter = json.get("filter");
        if (json.get("minzoom") != null) {
            layer.setMinZoom(((Number) json.get("minzoom")).floatValue());
        }
        if (json.get("maxzoom") != null) {
            layer.setMaxZoom(((Number) json.get("maxzoom")).floatValue());
        }
        for (String group : new String[]{"layout", "paint"}) {
            if (json.get(group) != null) {
                layer.properties.putAll((Map) json.get(group));
            }
        }
        layer.visible = !"none".equals(layer.properties.get("visibility"));
        return layer;
    }

    /** A source from its style JSON form; a GeoJSON "data" (text or object) is read into features. */
    public static Source newSource(String id, Map properties) {
        Source source = new Source(id);
        source.properties.putAll(properties);
        Object data = properties.get("data");
        if (data instanceof Map) {
            data = new JSONObject((Map) data).toString();
        }
        if (data instanceof String && ((String) data).trim().startsWith("{")) {
            source.features.addAll(readFeatures((String) data));
        }
        return source;
    }

    /** The features of a GeoJSON FeatureCollection or single Feature. */
    public static List readFeatures(String geojson) {
        if (geojson.contains("\"FeatureCollection\"")) {
            return new ArrayList(FeatureCollection.fromJson(geojson).features());
        }
        ArrayList list = new ArrayList();
        list.add(Feature.fromJson(geojson));
        return list;
    }

    public static Object parse(String json) {
        try {
            return json.trim().startsWith("[") ? new JSONArray(json) : new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** JSONObject and JSONArray to HashMap and ArrayList, all the way down. */
    public static Object toJava(Object value) {
        if (value instanceof JSONObject) {
            HashMap map = new HashMap();
            for (Iterator it = ((JSONObject) value).keys(); it.hasNext(); ) {
                String key = (String) it.next();
                map.put(key, toJava(((JSONObject) value).opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            ArrayList list = new ArrayList();
            for (int n = 0; n < ((JSONArray) value).length(); n++) {
                list.add(toJava(((JSONArray) value).opt(n)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * Stand-in for MapLibre's Style.Builder, a style reference: styleUri holds the style URI; the
     * kind tells how it was given.
     */
    public static final class Builder {
        public final int kind;
        public String styleUri;

        public Builder(int kind) {
            this.kind = kind;
        }
    }
}
