/*
 * Stand-in for MapLibreMap (the native renderer is not rebuilt): one map of a given view size in
 * pixels. projection is its projection, transform holds its camera, nativeMapView the view
 * internals (a NativeMapView), uiSettings what its view's options set, style the style loaded.
 * The map draws nothing; a snapshot is a bitmap of the view size filled with one colour, and
 * queryRenderedFeatures hit-tests the features as they would be drawn.
 */
package org.maplibre.android.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.CoordinateContainer;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;

import unnamed.MapController;

public final class MapLibreMap {
    public final int width;
    public final int height;
    public final Projection projection;
    public final Transform transform;
    public Object nativeMapView;
    public UiSettings uiSettings;
    public Style style;

    public MapLibreMap(int width, int height) {
        this.width = width;
        this.height = height;
        this.projection = new Projection(this);
        this.transform = new Transform();
        this.nativeMapView = new NativeMapView();
    }

    public Bitmap snapshot(int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * The features that pass filter (null: all) and their layer's own filter (kept as the lists
     * Flutter sent) of the visible layers (those of layerIds when given), top layer first, once per
     * layer, that have a coordinate inside rect at the current zoom.
     */
    public List queryRenderedFeatures(RectF rect, Expression filter, String... layerIds) {
        double zoom = transform.getCameraPosition().zoom;
        ArrayList hits = new ArrayList();
        for (int n = style.layers.size() - 1; n >= 0; n--) {
            Layer layer = (Layer) style.layers.get(n);
            Source source = layer.sourceId != null ? style.getSource(layer.sourceId) : null;
            if (source == null || !layer.visible || zoom < layer.minZoom || zoom >= layer.maxZoom || (layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.id))) {
                continue;
            }
            Expression own = MapController.toExpression(layer.filter);
            for (Object feature : source.querySourceFeatures(filter)) {
                if (own != null && !own.matches((Feature) feature)) {
                    continue;
                }
                ArrayList points = new ArrayList();
                Object geometry = ((Feature) feature).geometry();
                collectPoints(geometry instanceof Point ? geometry : ((CoordinateContainer) geometry).coordinates(), points);
                for (Object p : points) {
                    PointF screen = projection.toScreenLocation(new LatLng(((Point) p).latitude(), ((Point) p).longitude()));
                    if (screen.x >= rect.left && screen.x <= rect.right && screen.y >= rect.top && screen.y <= rect.bottom) {
                        hits.add(feature);
                        break;
                    }
                }
            }
        }
        return hits;
    }

    static void collectPoints(Object coordinates, List out) {
        if (coordinates instanceof Point) {
            out.add(coordinates);
        } else {
            for (Object item : (List) coordinates) {
                collectPoints(item, out);
            }
        }
    }
}
