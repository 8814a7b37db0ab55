/*
 * One map's controller: it implements the map host API against the MapLibre stand-in (camera,
 * style, layers, sources, images, features, visibility, zoom range, queries, snapshot) and answers
 * each call through its MethodResult. Style calls need a fully loaded style and fail with
 * STYLE_NOT_READY before it; a missing layer fails with LAYER_NOT_FOUND, a missing source with
 * SOURCE_NOT_FOUND. A layer's filter is kept and read back; a query's filter goes to the map's or
 * the source's query as an expression.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.gson.Gson;

import io.flutter.plugin.common.BinaryMessenger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.math.Constants;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.UiSettings;
import org.maplibre.android.maps.Style;
import org.maplibre.android.net.ConnectivityReceiver;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.ImageSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;

/**
 * Host methods answer through their MethodResult; readyStyle, layer and source send the error
 * themselves and return null, so a caller that gets null must return without replying again.
 */
public final class MapController implements MapLibreMapHostApi {
    /**
     * The option keys interpretOptions reads, gravities before margins since each margin setter
     * reads the gravity already stored.
     */
    public static final String[] OPTION_KEYS = {"cameraBounds", "attributionEnabled", "minZoom", "maxZoom", "logoEnabled", "scrollGesturesEnabled", "zoomGesturesEnabled", "tiltGesturesEnabled", "compassEnabled", "styleUrl", "primaryColor", "secondaryColor", "fontStack", "fontProvider", "localeEnabled", "rotateAnimationEnabled", "flingEnabled", "horizontalScrollEnabled", "quickZoomEnabled", "textureMode", "doubleTapGesturesEnabled", "compassGravity", "pitchRange", "compassMargins", "attributionGravity", "attributionMargins", "logoGravity", "logoMargins", "foregroundLoadColor", "cameraTarget"};

    /**
     * Used only to reach the connectivity receiver and the offline manager.
     */
    public final Context context;
    public final MapView mapView;
    /**
     * Taken from the view in the constructor; camera, projection, UI settings, rendered queries
     * and snapshots all go through it.
     */
    public final MapLibreMap map;
    public final MapFlutterApi flutterApi;
    public final MapOptionsBuilder options;
    /**
     * Wraps this controller for the helper objects that run layerSetZoomRange and
     * styleAddImageSource.
     */
    public final MapControllerHolder holder = new MapControllerHolder(this);
    /**
     * The style that readyStyle checks; loadStyle does not assign it but passes the map's new
     * style to MapStyleLoadedCallback.
     */
    public Style style;
    /**
     * The last style JSON handed to loadStyle.
     */
    public Object pendingStyle;
    /**
     * Kept equal to the transform's bounds by applyOptions and setCameraTargetBounds.
     */
    public LatLngBounds cameraTargetBounds;
    /** Image source id to its LatLngQuad. */
    public final HashMap imageSourceQuads = new HashMap();
    /** Ids of image sources removed from the style. */
    public final HashSet removedImageSources = new HashSet();
    /** mapWaitForMap results waiting for a style. */
    public final ArrayList waitingForMap = new ArrayList();
    /**
     * Replaced as a whole by mapSetCustomHeaders and copied out by mapGetCustomHeaders.
     */
    public final HashMap customHeaders = new HashMap();
    /**
     * Kept here and read back by mapGetTelemetryEnabled.
     */
    public boolean telemetryEnabled;
    public long maximumFps;
    /**
     * Set by mapPause and cleared by mapResume; only this flag changes.
     */
    public boolean paused;
    /**
     * Null until mapSetMapLanguage succeeds; applyStyle reapplies it to each later style.
     */
    public String language;
    /**
     * Any value of 1 or more makes locationComponentSetManualLocation move the camera to the fix.
     */
    public long trackingMode;
    public Map trackingCameraOptions;
    /**
     * The last manual fix, returned by locationComponentGetLastLocation; null before the first
     * one.
     */
    public LatLng lastLocation;

    /**
     * The constructor neither registers channels nor loads a style; create does both after it.
     */
    public MapController(Context context, MapView mapView, MapFlutterApi flutterApi, MapOptionsBuilder options) {
        this.context = context;
        this.mapView = mapView;
        this.map = mapView.maplibreMap;
        this.flutterApi = flutterApi;
        this.options = options;
    }

    /**
     * The map the engine asks for: options read from the creation parameters, a 512 x 512 map
     * view made with them, the 80 channels and the Flutter API under the view id, then the style
     * loaded.
     */
    public static MapController create(Context context, BinaryMessenger messenger, int viewId, Map params) {
        MapOptionsBuilder options = new MapOptionsBuilder();
        // Options must be read before the view is built, because the MapView takes
        // options.mapOptions when it is constructed.
        interpretOptions(params, options);
        // The view id, as a string, keys the Flutter API here and the host API setup below.
        MapController controller = new MapController(context, new MapView(new MapLibreMap(512, 512), options.mapOptions), new MapFlutterApi(messenger, String.valueOf(viewId)), options);
        // applyOptions gets the raw params again so it can tell which keys the caller actually
        // sent.
        controller.applyOptions(params);
        MapLibreMapHostApiSetup.setUp(messenger, controller, String.valueOf(viewId));
        // Loading last means every setting above is already in place when MapStyleLoadedCallback
        // runs.
        controller.loadStyle(options.styleUrl);
        return controller;
    }

    /** Hands each known key of options to its setter. */
    public static void interpretOptions(Map options, MapOptionsApi api) {
        // Walks OPTION_KEYS in array order, not the map's order, so each gravity always comes
        // before its margins; keys outside the array are ignored.
        for (String key : OPTION_KEYS) {
            // An absent key leaves its setter uncalled, so on mapUpdate the builder keeps its
            // earlier value for that option.
            if (!options.containsKey(key)) {
                continue;
            }
            Object value = options.get(key);
            // Only cameraBounds, pitchRange and the margin keys use list; for every other key it
            // is ignored.
            List list = value instanceof List ? (List) value : null;
            switch (key) {
                // A value that is not a list passes null bounds.
                case "cameraBounds": api.setCameraBounds(list != null ? GeometryConverter.toBounds(list) : null); break;
                case "attributionEnabled": api.setAttributionEnabled((Boolean) value); break;
                // intValue truncates, so a zoom of 3.7 becomes 3.
                case "minZoom": api.setMinZoom(((Number) value).intValue()); break;
                case "maxZoom": api.setMaxZoom(((Number) value).intValue()); break;
                case "logoEnabled": api.setLogoEnabled((Boolean) value); break;
                case "scrollGesturesEnabled": api.setScrollGesturesEnabled((Boolean) value); break;
                case "zoomGesturesEnabled": api.setZoomGesturesEnabled((Boolean) value); break;
                case "tiltGesturesEnabled": api.setTiltGesturesEnabled((Boolean) value); break;
                case "compassEnabled": api.setCompassEnabled((Boolean) value); break;
                case "styleUrl": api.setStyleUrl((String) value); break;
                case "primaryColor": api.setPrimaryColor(((Number) value).intValue()); break;
                case "secondaryColor": api.setSecondaryColor(((Number) value).intValue()); break;
                // The string must name a FontStack constant exactly, or valueOf throws
                // IllegalArgumentException.
                case "fontStack": api.setFontStack(FontStack.valueOf((String) value)); break;
                case "fontProvider": api.setFontProvider((String) value); break;
                case "localeEnabled": api.setLocaleEnabled((Boolean) value); break;
                case "rotateAnimationEnabled": api.setRotateAnimationEnabled((Boolean) value); break;
                case "flingEnabled": api.setFlingEnabled((Boolean) value); break;
                case "horizontalScrollEnabled": api.setHorizontalScrollEnabled((Boolean) value); break;
                case "quickZoomEnabled": api.setQuickZoomEnabled((Boolean) value); break;
                case "textureMode": api.setTextureMode((Boolean) value); break;
                case "doubleTapGesturesEnabled": api.setDoubleTapGesturesEnabled((Boolean) value); break;
                case "compassGravity": api.setCompassGravity(((Number) value).intValue()); break;
                // Either end may be null, so [null, 60] passes no minimum and a maximum of 60f.
                case "pitchRange": api.setPitchRange(list.get(0) != null ? ((Number) list.get(0)).floatValue() : null, list.get(1) != null ? ((Number) list.get(1)).floatValue() : null); break;
                case "compassMargins": api.setCompassMargins(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue()); break;
                case "attributionGravity": api.setAttributionGravity(((Number) value).intValue()); break;
                case "attributionMargins": api.setAttributionMargins(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue()); break;
                case "logoGravity": api.setLogoGravity(((Number) value).intValue()); break;
                case "logoMargins": api.setLogoMargins(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue()); break;
                case "foregroundLoadColor": api.setForegroundLoadColor(((Number) value).intValue()); break;
                case "cameraTarget":
                    Map target = (Map) value;
                    // A missing zoom, tilt or bearing reads as 0 through number; as the last case
                    // it needs no break.
                    api.setCameraTarget(new CameraTarget(GeometryConverter.toLatLng((List) target.get("target")), number(target, "zoom"), number(target, "tilt"), number(target, "bearing")));
            }
        }
    }

    /**
     * Puts on the map the options that concern it: the UI settings as the builder holds them, and
     * for the keys given the zoom range, target and bounds; the camera then keeps to them.
     */
    public final void applyOptions(Map given) {
        MapOptionsBuilder options = this.options;
        UiSettings ui = this.map.uiSettings;
        // set runs first, so the five flags assigned after it overwrite whatever it stored for
        // them with the builder's own fields.
        ui.set(options.mapOptions);
        ui.compassEnabled = options.compassEnabled;
        ui.zoomGesturesEnabled = options.zoomGesturesEnabled;
        ui.scrollGesturesEnabled = options.scrollGesturesEnabled;
        ui.rotateGesturesEnabled = options.rotateGesturesEnabled;
        ui.tiltGesturesEnabled = options.tiltGesturesEnabled;
        // Zoom range, target and bounds change only for keys present in given; a mapUpdate that
        // sends just compassEnabled leaves them alone.
        if (given.containsKey("minZoom")) {
            this.map.transform.minZoom = options.minZoom;
        }
        if (given.containsKey("maxZoom")) {
            this.map.transform.maxZoom = options.maxZoom;
        }
        if (given.containsKey("cameraTarget")) {
            // The target move comes before new bounds are installed, so it is the final move below
            // that brings the camera under them.
            this.map.transform.move(options.cameraTarget.toCameraPosition());
        }
        if (given.containsKey("cameraBounds")) {
            this.cameraTargetBounds = options.cameraBounds;
            this.map.transform.bounds = options.cameraBounds;
        }
        // Moving the camera to its own position puts it through the transform again after the
        // range and bounds may have changed.
        this.map.transform.move(this.map.transform.getCameraPosition());
    }

    public final void loadStyle(String json) {
        this.pendingStyle = json;
        // Each call replaces the map's style with a fresh Style built from json, and the callback
        // runs at once on this thread rather than after an asynchronous load.
        this.map.style = new Style(json);
        new MapStyleLoadedCallback(this).onMapReady(this.map.style);
    }

    /** Carries the controller's own settings (the label language) over to a new style. */
    public final void applyStyle(Style style) {
        // Before any language is set there is nothing to carry over.
        if (this.language != null) {
            applyLanguage(style, this.language);
        }
    }

    /** Answers the mapWaitForMap calls made before the style loaded. */
    public final void refreshStyleState() {
        // Each waiting call gets the same null reply that mapWaitForMap gives when the style is
        // already loaded.
        for (Object result : this.waitingForMap) {
            ((MethodResult) result).setResult(null);
        }
        // Cleared so that a later refresh cannot answer the same results twice.
        this.waitingForMap.clear();
    }

    /** Keeps the camera target inside bounds; null lifts the limit. */
    public final void setCameraTargetBounds(LatLngBounds bounds) {
        // Field and transform are set together so that cameraTargetBounds mirrors the transform;
        // the move then applies the new limit to the current camera.
        this.cameraTargetBounds = bounds;
        this.map.transform.bounds = bounds;
        this.map.transform.move(this.map.transform.getCameraPosition());
    }

    public static void replyLayerNotFound(MethodResult result, String layerId) {
        // For id "roads" the message reads "Layer roads not found.".
        result.error("LAYER_NOT_FOUND", "Layer " + layerId + " not found.", null);
    }

    /**
     * Reports INVALID_ARGUMENT and returns true when a [lat, lng] of coordinates has a latitude
     * outside -90..90 or a longitude outside -180..180 (NaN included).
     */
    public static boolean reportInvalidCoordinates(List coordinates, MethodResult result) {
        for (Object coordinate : coordinates) {
            double lat = ((Number) ((List) coordinate).get(0)).doubleValue();
            double lng = ((Number) ((List) coordinate).get(1)).doubleValue();
            // Written as the negation of the range test so that a NaN, which fails every
            // comparison, takes the error branch; only the first bad pair is reported, so [[10,
            // 200]] reports [10.0, 200.0].
            if (!(lat >= -90.0d && lat <= 90.0d && lng >= -180.0d && lng <= 180.0d)) {
                result.error("INVALID_ARGUMENT", "Invalid coordinates [" + lat + ", " + lng + "]: latitude must be within -90 and 90, longitude within -180 and 180.", null);
                return true;
            }
        }
        return false;
    }

    /** The loaded style, or null after replying STYLE_NOT_READY. */
    public final Style readyStyle(MethodResult result) {
        Style style = this.style;
        // A missing style and one still loading both answer STYLE_NOT_READY.
        if (style == null || !style.fullyLoaded) {
            result.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            return null;
        }
        return style;
    }

    public final Layer layer(String id, MethodResult result) {
        Style style = readyStyle(result);
        // Three outcomes: style not ready (readyStyle already replied), layer missing
        // (LAYER_NOT_FOUND sent here), or the layer; a null return always means an error has been
        // sent.
        Layer layer = style != null ? style.getLayer(id) : null;
        if (style != null && layer == null) {
            replyLayerNotFound(result, id);
        }
        return layer;
    }

    public final Source source(String id, MethodResult result) {
        Style style = readyStyle(result);
        // Same three outcomes as layer, with SOURCE_NOT_FOUND for a missing id.
        Source source = style != null ? style.getSource(id) : null;
        if (style != null && source == null) {
            result.error("SOURCE_NOT_FOUND", "Source " + id + " not found.", null);
        }
        return source;
    }

    // Camera.

    /**
     * A camera update sent as [kind, ...]: zoomIn, zoomOut, zoomBy amount, zoomTo zoom, newLatLng
     * [lat, lng], newLatLngZoom [lat, lng] zoom, newCameraPosition {target, zoom, tilt, bearing},
     * newLatLngBounds bounds padding. Null for another kind.
     */
    public static CameraPositionProvider toCameraUpdate(List update) {
        // The kind must be a String; an unknown one falls to default and gets null, which
        // moveCamera turns into INVALID_ARGUMENT.
        switch ((String) update.get(0)) {
            case "zoomIn":
                return new CameraZoomUpdate(0);
            case "zoomOut":
                return new CameraZoomUpdate(1);
            case "zoomBy":
                return new CameraZoomUpdate(((Number) update.get(1)).doubleValue(), 2);
            case "zoomTo":
                return new CameraZoomUpdate(((Number) update.get(1)).doubleValue(), 3);
            case "newLatLng":
                // The lambda reads the camera when it runs, so the zoom kept is the one at move
                // time, not the one when the update was parsed.
                return map -> moved(map.transform.getCameraPosition(), GeometryConverter.toLatLng((List) update.get(1)), map.transform.getCameraPosition().zoom);
            case "newLatLngZoom":
                return map -> moved(map.transform.getCameraPosition(), GeometryConverter.toLatLng((List) update.get(1)), ((Number) update.get(2)).doubleValue());
            case "newCameraPosition":
                Map camera = (Map) update.get(1);
                // A missing zoom, tilt or bearing becomes 0; the current padding is kept.
                return map -> new CameraPosition(GeometryConverter.toLatLng((List) camera.get("target")), number(camera, "zoom"), number(camera, "tilt"), number(camera, "bearing"), map.transform.getCameraPosition().padding);
            case "newLatLngBounds":
                // Bounds and padding are parsed now, while the update is built, whereas the target
                // of newLatLng is parsed only inside its lambda.
                LatLngBounds bounds = GeometryConverter.toBounds((List) update.get(1));
                double padding = ((Number) update.get(2)).doubleValue();
                return map -> fit(map, bounds, padding);
            default:
                return null;
        }
    }

    public static CameraPosition moved(CameraPosition position, LatLng target, double zoom) {
        // Only target and zoom change; tilt, bearing and padding come from position.
        return new CameraPosition(target, zoom, position.tilt, position.bearing, position.padding);
    }

    /** The camera that shows bounds whole inside the view less padding on each side. */
    public static CameraPosition fit(MapLibreMap map, LatLngBounds bounds, double padding) {
        double north = mercatorY(bounds.latitudeNorth);
        double south = mercatorY(bounds.latitudeSouth);
        // Sizes are in world pixels at zoom 0, where the world is 512 wide and a Mercator y span
        // of 2π is 512 high.
        double width = (bounds.longitudeEast - bounds.longitudeWest) / 360.0d * 512.0d;
        double height = (north - south) / (2.0d * Math.PI) * 512.0d;
        // The smaller ratio makes both axes fit, and its log over ln 2 is the zoom; for bounds of
        // ±10° each way, no padding and the 512 × 512 map from create, width 28.44 and height
        // 28.59 give ratios 18.0 and 17.91, so zoom ≈ 4.16. Once twice the padding reaches the
        // view size the ratio is zero or negative, and Math.log gives -Infinity or NaN.
        double zoom = Math.log(Math.min((map.width - 2.0d * padding) / width, (map.height - 2.0d * padding) / height)) / Constants.LN2;
        // The centre latitude is the inverse Mercator of the mean y, not the mean in degrees:
        // bounds 0° to 60° give y 0 and 1.317, mean 0.658, and atan(sinh 0.658) ≈ 35.2°.
        double latitude = Math.toDegrees(Math.atan(Math.sinh((north + south) / 2.0d)));
        // Longitude is the plain average of east and west.
        return moved(map.transform.getCameraPosition(), new LatLng(latitude, (bounds.longitudeEast + bounds.longitudeWest) / 2.0d), zoom);
    }

    public static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        // ln(tan φ + sec φ): 0 at the equator and about 0.175 at 10°.
        return Math.log(Math.tan(phi) + 1.0d / Math.cos(phi));
    }

    public static double number(Map map, String key) {
        Object value = map.get(key);
        // A missing or null key reads as 0.0.
        return value != null ? ((Number) value).doubleValue() : 0.0d;
    }

    /** Moves the camera; false with INVALID_ARGUMENT for an unknown update. */
    public final boolean moveCamera(List update, MethodResult result) {
        CameraPositionProvider provider = toCameraUpdate(update);
        // Nothing moves for an unknown kind; the error is sent, and false tells the caller not to
        // reply again.
        if (provider == null) {
            result.error("INVALID_ARGUMENT", "Unknown camera update " + update.get(0) + ".", null);
            return false;
        }
        // The provider works out the new camera from the map's current one, and the transform
        // jumps to it.
        this.map.transform.move(provider.getCameraPosition(this.map));
        return true;
    }

    @Override
    public final void cameraMove(List update, MethodResult result) {
        if (moveCamera(update, result)) {
            // Replies TRUE only after a successful move.
            result.setResult(Boolean.TRUE);
        }
    }

    /** The stand-in draws no frames, so an animation ends at once. */
    @Override
    public final void cameraAnimate(List update, Long durationMs, MethodResult result) {
        if (moveCamera(update, result)) {
            new CompletionCallback(result, 0).onComplete();
        }
    }

    @Override
    public final void cameraEase(List update, Long durationMs, MethodResult result) {
        // As with cameraAnimate, the callback fires right after the jump.
        if (moveCamera(update, result)) {
            new CompletionCallback(result, 1).onComplete();
        }
    }

    @Override
    public final void mapQueryCameraPosition(MethodResult result) {
        // Padding is left out of the reply.
        CameraPosition position = this.map.transform.getCameraPosition();
        HashMap camera = new HashMap();
        camera.put("target", GeometryConverter.toList(position.target));
        camera.put("zoom", position.zoom);
        camera.put("tilt", position.tilt);
        camera.put("bearing", position.bearing);
        result.setResult(camera);
    }

    @Override
    public final void mapSetCameraBounds(List bounds, MethodResult result) {
        // A null list lifts the limit.
        setCameraTargetBounds(bounds != null ? GeometryConverter.toBounds(bounds) : null);
        result.setResult(null);
    }

    /** Insets as [left, top, right, bottom] pixels, kept as the camera's padding. */
    @Override
    public final void mapUpdateContentInsets(List insets, MethodResult result) {
        // insets needs at least four numbers; they replace the old padding whole, while target,
        // zoom, tilt and bearing are kept.
        double[] padding = new double[4];
        for (int n = 0; n < 4; n++) {
            padding[n] = ((Number) insets.get(n)).doubleValue();
        }
        CameraPosition position = this.map.transform.getCameraPosition();
        this.map.transform.move(new CameraPosition(position.target, position.zoom, position.tilt, position.bearing, padding));
        result.setResult(null);
    }

    @Override
    public final void mapUpdate(Map options, MethodResult result) {
        // The same map goes to both steps: the builder takes the given keys, and applyOptions
        // changes zoom, target and bounds only for those keys while reapplying every UI flag from
        // the builder.
        interpretOptions(options, this.options);
        applyOptions(options);
        result.setResult(null);
    }

    // Projection.

    @Override
    public final void mapToScreenLocation(List latLng, MethodResult result) {
        result.setResult(toScreen(latLng));
    }

    @Override
    public final void mapToScreenLocationBatch(List latLngs, MethodResult result) {
        ArrayList points = new ArrayList();
        for (Object latLng : latLngs) {
            points.add(toScreen((List) latLng));
        }
        result.setResult(points);
    }

    public final List toScreen(List latLng) {
        PointF point = this.map.projection.toScreenLocation(GeometryConverter.toLatLng(latLng));
        // The screen floats are widened, so the reply holds [x, y] as doubles.
        return ArrayUtilsKt.toList(new Object[]{(double) point.x, (double) point.y});
    }

    @Override
    public final void mapToLatLng(List point, MethodResult result) {
        // point is [x, y] in screen pixels; the reply is the LatLng as GeometryConverter.toList
        // lays it out.
        result.setResult(GeometryConverter.toList(this.map.projection.fromScreenLocation(new PointF(((Number) point.get(0)).floatValue(), ((Number) point.get(1)).floatValue()))));
    }

    @Override
    public final void mapGetMetersPerPixelAtLatitude(Double latitude, MethodResult result) {
        result.setResult(this.map.projection.metersPerPixel(latitude));
    }

    @Override
    public final void mapGetVisibleRegion(MethodResult result) {
        // The top-left corner gives the north-west point and the bottom-right the south-east; the
        // bounds take them in north, east, south, west order.
        LatLng northWest = this.map.projection.fromScreenLocation(new PointF(0.0f, 0.0f));
        LatLng southEast = this.map.projection.fromScreenLocation(new PointF(this.map.width, this.map.height));
        result.setResult(GeometryConverter.toList(new LatLngBounds(northWest.latitude, southEast.longitude, southEast.latitude, northWest.longitude)));
    }

    // Style.

    @Override
    public final void styleSetStyle(String style, MethodResult result) {
        // The reply follows loadStyle, whose callback has already run by then.
        loadStyle(style);
        result.setResult(null);
    }

    @Override
    public final void mapGetStyle(MethodResult result) {
        // The JSON of the current style, or null when there is none.
        result.setResult(this.style != null ? this.style.json : null);
    }

    @Override
    public final void mapWaitForMap(MethodResult result) {
        // A loaded style answers at once; otherwise the result waits in waitingForMap until
        // refreshStyleState answers it.
        if (this.style != null && this.style.fullyLoaded) {
            result.setResult(null);
        } else {
            this.waitingForMap.add(result);
        }
    }

    @Override
    public final void styleSetLight(Map light, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // The copy keeps later changes to the caller's map out of the style.
            style.light = new HashMap(light);
            result.setResult(null);
        }
    }

    @Override
    public final void styleSetGlobalStateProperty(String name, Object value, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // Setting a name again replaces its earlier value.
            style.globalState.put(name, value);
            result.setResult(null);
        }
    }

    @Override
    public final void styleGetGlobalState(MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // A copy, so the reply does not change with later state updates.
            result.setResult(new HashMap(style.globalState));
        }
    }

    /** Symbol layers show the name in language, else the plain name. */
    public static void applyLanguage(Style style, String language) {
        for (Object layer : style.layers) {
            // Overwrites any text-field the layer had; for "de" it becomes ["coalesce", ["get",
            // "name:de"], ["get", "name"]], so a feature without name:de falls back to name.
            if ("symbol".equals(((Layer) layer).type)) {
                ((Layer) layer).properties.put("text-field", ArrayUtilsKt.toList(new Object[]{"coalesce", ArrayUtilsKt.toList(new Object[]{"get", "name:" + language}), ArrayUtilsKt.toList(new Object[]{"get", "name"})}));
            }
        }
    }

    @Override
    public final void mapSetMapLanguage(String language, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // Stored only once the style is ready, so a call that fails with STYLE_NOT_READY
            // leaves no language for later styles.
            this.language = language;
            applyLanguage(style, language);
            result.setResult(null);
        }
    }

    @Override
    public final void mapMatchMapLanguageWithDeviceDefault(MethodResult result) {
        // The device locale's language code, such as "en", goes through the same readiness check.
        mapSetMapLanguage(Locale.getDefault().getLanguage(), result);
    }

    // Layers.

    @Override
    public final void styleAddLayer(String layerJson, MethodResult result) {
        // A null belowId is passed on, which leaves placement to Style.addLayer.
        styleAddLayerBelow(layerJson, null, result);
    }

    @Override
    public final void styleAddLayerBelow(String layerJson, String belowId, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // The JSON text is parsed, turned into Java maps and lists, and built into a Layer
            // from that map.
            style.addLayer(Style.newLayer((Map) Style.toJava(Style.parse(layerJson))), belowId);
            result.setResult(null);
        }
    }

    /** Adds a layer of type with the given paint and layout properties, below belowId when given. */
    public final void addLayer(String type, String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            Layer layer = new Layer(id, type, sourceId);
            layer.properties.putAll(properties);
            // Only the value "none" hides the layer; an absent key or any other value shows it.
            layer.visible = !"none".equals(properties.get("visibility"));
            layer.sourceLayer = sourceLayer;
            layer.filter = filter;
            // Zoom limits are set only when given, narrowed from Double to float.
            if (minZoom != null) {
                layer.setMinZoom(minZoom.floatValue());
            }
            if (maxZoom != null) {
                layer.setMaxZoom(maxZoom.floatValue());
            }
            style.addLayer(layer, belowId);
            result.setResult(null);
        }
    }

    @Override
    public final void symbolLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        // Each of these adders differs only in the type string it gives addLayer.
        addLayer("symbol", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void lineLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("line", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void circleLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("circle", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void fillLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("fill", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void fillExtrusionLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("fill-extrusion", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void rasterLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("raster", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void hillshadeLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("hillshade", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void colorReliefLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("color-relief", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void backgroundLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("background", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void heatmapLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result) {
        addLayer("heatmap", id, sourceId, properties, belowId, sourceLayer, minZoom, maxZoom, filter, result);
    }

    @Override
    public final void styleRemoveLayer(String id, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // The reply is whatever Style.removeLayer returns; no LAYER_NOT_FOUND check runs here.
            result.setResult(style.removeLayer(id));
        }
    }

    @Override
    public final void styleMoveLayer(String id, String belowId, MethodResult result) {
        Layer layer = layer(id, result);
        if (layer != null) {
            // The existing layer object is handed to addLayer again with the new belowId;
            // this.style is non-null here because layer found it loaded.
            this.style.addLayer(layer, belowId);
            result.setResult(null);
        }
    }

    @Override
    public final void layerSetProperties(String id, Map properties, MethodResult result) {
        Layer layer = layer(id, result);
        if (layer != null) {
            layer.properties.putAll(properties);
            if (properties.containsKey("visibility")) {
                // The visible flag follows visibility only when that key is sent; other property
                // updates leave it alone.
                layer.visible = !"none".equals(properties.get("visibility"));
            }
            result.setResult(null);
        }
    }

    @Override
    public final void styleGetLayerProperties(String id, MethodResult result) {
        Layer layer = layer(id, result);
        if (layer != null) {
            HashMap properties = new HashMap(layer.properties);
            // The flag wins over the stored property: after layerSetVisibility(false), a layer
            // whose properties say "visible" is reported as "none".
            properties.put("visibility", layer.visible ? "visible" : "none");
            result.setResult(properties);
        }
    }

    @Override
    public final void mapSetLayerFilter(String layerId, Object filter, MethodResult result) {
        // Same call as styleSetFilter.
        styleSetFilter(layerId, filter, result);
    }

    @Override
    public final void styleSetFilter(String id, Object filter, MethodResult result) {
        Layer layer = layer(id, result);
        if (layer != null) {
            // Stored as sent, without conversion, so styleGetFilter returns the same object.
            layer.filter = filter;
            result.setResult(null);
        }
    }

    @Override
    public final void styleGetFilter(String id, MethodResult result) {
        Layer layer = layer(id, result);
        if (layer != null) {
            result.setResult(layer.filter);
        }
    }

    @Override
    public final void layerSetVisibility(String id, Boolean visible, MethodResult result) {
        Layer layer = layer(id, result);
        if (layer != null) {
            layer.visible = visible;
            result.setResult(null);
        }
    }

    /** Layer id to Boolean; stops at the first missing layer. */
    @Override
    public final void layerSetVisibilityBatch(Map visibility, MethodResult result) {
        for (Object entry : visibility.entrySet()) {
            Layer layer = layer((String) ((Map.Entry) entry).getKey(), result);
            // When a later id is missing, layers earlier in the map's iteration order keep their
            // new flags and the error is sent; for {a, missing, c}, a changes and c does not.
            if (layer == null) {
                return;
            }
            layer.visible = (Boolean) ((Map.Entry) entry).getValue();
        }
        result.setResult(null);
    }

    @Override
    public final void layerGetVisibility(String id, MethodResult result) {
        Layer layer = layer(id, result);
        if (layer != null) {
            result.setResult(layer.visible);
        }
    }

    @Override
    public final void layerSetZoomRange(String id, Double minZoom, Double maxZoom, MethodResult result) {
        // The holder passes this controller to SetLayerZoomRange, which sends the reply itself.
        new SetLayerZoomRange(this.holder, id, minZoom, maxZoom).invoke(result);
    }

    @Override
    public final void styleGetLayerIds(MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            ArrayList ids = new ArrayList();
            // Ids come in the style's layer order.
            for (Object layer : style.layers) {
                ids.add(((Layer) layer).id);
            }
            result.setResult(ids);
        }
    }

    // Sources.

    @Override
    public final void styleAddSource(String id, Map properties, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // Style.newSource builds the source from its properties under the given id.
            style.addSource(Style.newSource(id, properties));
            result.setResult(null);
        }
    }

    @Override
    public final void sourceAddGeoJson(String id, String geojson, MethodResult result) {
        HashMap properties = new HashMap();
        // A GeoJSON source is an ordinary styleAddSource call whose data property holds the text.
        properties.put("type", "geojson");
        properties.put("data", geojson);
        styleAddSource(id, properties, result);
    }

    @Override
    public final void sourceSetGeoJson(String id, String geojson, MethodResult result) {
        Source source = source(id, result);
        if (source != null) {
            // The features are replaced whole and the text is kept under data, so
            // styleGetSourceProperties reports it.
            source.features.clear();
            source.features.addAll(Style.readFeatures(geojson));
            source.properties.put("data", geojson);
            result.setResult(null);
        }
    }

    @Override
    public final void mapEditGeoJsonSource(String sourceId, String geojson, MethodResult result) {
        sourceSetGeoJson(sourceId, geojson, result);
    }

    /** The stand-in fetches nothing: the source keeps the URL and holds no features. */
    @Override
    public final void mapEditGeoJsonUrl(String sourceId, String url, MethodResult result) {
        Source source = source(sourceId, result);
        if (source != null) {
            source.features.clear();
            source.properties.put("data", url);
            result.setResult(null);
        }
    }

    /** Replaces the feature with the same id, or adds it. */
    @Override
    public final void sourceSetFeature(String sourceId, String featureJson, MethodResult result) {
        Source source = source(sourceId, result);
        if (source != null) {
            Feature feature = Feature.fromJson(featureJson);
            // index starts at the size to mean "not found"; the loop has no break, so with
            // duplicate ids the last one is replaced, and a feature without an id is always
            // appended. For ids [a, b] and a new b, index becomes 1 and b is replaced.
            int index = source.features.size();
            for (int n = 0; n < source.features.size(); n++) {
                if (feature.id() != null && feature.id().equals(((Feature) source.features.get(n)).id())) {
                    index = n;
                }
            }
            if (index < source.features.size()) {
                source.features.set(index, feature);
            } else {
                source.features.add(feature);
            }
            result.setResult(null);
        }
    }

    @Override
    public final void styleRemoveSource(String id, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            Source removed = style.removeSource(id);
            // Removing an image source also forgets its quad and records the id in
            // removedImageSources.
            if (removed instanceof ImageSource) {
                this.imageSourceQuads.remove(id);
                this.removedImageSources.add(id);
            }
            // true when a source was removed, false for an unknown id.
            result.setResult(removed != null);
        }
    }

    @Override
    public final void styleGetSourceIds(MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            result.setResult(new ArrayList(style.sources.keySet()));
        }
    }

    @Override
    public final void styleGetSourceProperties(String id, MethodResult result) {
        Source source = source(id, result);
        if (source != null) {
            result.setResult(new HashMap(source.properties));
        }
    }

    /** The feature state of featureId; the stand-in keys states by feature id alone. */
    public final HashMap featureState(String sourceId, String featureId, MethodResult result) {
        Source source = source(sourceId, result);
        if (source == null) {
            return null;
        }
        // The state map is created and stored on first access, so even a get leaves an empty entry
        // behind.
        HashMap state = (HashMap) source.featureStates.get(featureId);
        if (state == null) {
            state = new HashMap();
            source.featureStates.put(featureId, state);
        }
        return state;
    }

    @Override
    public final void sourceSetFeatureState(String sourceId, String sourceLayer, String featureId, Map state, MethodResult result) {
        HashMap current = featureState(sourceId, featureId, result);
        if (current != null) {
            // Merges: keys not in state keep their values.
            current.putAll(state);
            result.setResult(null);
        }
    }

    /** Removes one key of the state, or all of it when key is null. */
    @Override
    public final void sourceRemoveFeatureState(String sourceId, String sourceLayer, String featureId, String key, MethodResult result) {
        HashMap current = featureState(sourceId, featureId, result);
        if (current != null) {
            if (key != null) {
                current.remove(key);
            } else {
                current.clear();
            }
            result.setResult(null);
        }
    }

    @Override
    public final void sourceGetFeatureState(String sourceId, String sourceLayer, String featureId, MethodResult result) {
        HashMap current = featureState(sourceId, featureId, result);
        if (current != null) {
            // A copy, so later state changes do not alter the reply.
            result.setResult(new HashMap(current));
        }
    }

    // Queries: features as GeoJSON text.

    @Override
    public final void mapQuerySourceFeatures(String sourceId, String sourceLayer, Object filter, MethodResult result) {
        Source source = source(sourceId, result);
        if (source != null) {
            List features = source.querySourceFeatures(toExpression(filter));
            result.setResult(toJson(features, 0, features.size()));
        }
    }

    /** A filter as Flutter sends it (JSON as lists), as the expression the queries take; null for none. */
    public static Expression toExpression(Object filter) {
        // Gson turns the nested lists into a JSON tree; a filter that is not a JSON array makes
        // getAsJsonArray throw IllegalStateException.
        return filter != null ? Expression.Converter.convert(new Gson().toJsonTree(filter).getAsJsonArray()) : null;
    }

    @Override
    public final void mapQueryRenderedFeaturesAtPoint(List point, List layerIds, Object filter, MethodResult result) {
        float x = ((Number) point.get(0)).floatValue();
        float y = ((Number) point.get(1)).floatValue();
        // A point becomes a 2 × 2 pixel box centred on it.
        renderedFeatures(new RectF(x - 1.0f, y - 1.0f, x + 1.0f, y + 1.0f), layerIds, filter, result);
    }

    /** rect as [left, top, right, bottom] pixels. */
    @Override
    public final void mapQueryRenderedFeaturesInRect(List rect, List layerIds, Object filter, MethodResult result) {
        renderedFeatures(new RectF(((Number) rect.get(0)).floatValue(), ((Number) rect.get(1)).floatValue(), ((Number) rect.get(2)).floatValue(), ((Number) rect.get(3)).floatValue()), layerIds, filter, result);
    }

    /** The features the map renders in rect on the layers given (all when none) that pass filter. */
    public final void renderedFeatures(RectF rect, List layerIds, Object filter, MethodResult result) {
        if (readyStyle(result) != null) {
            // With no layerIds an empty array is passed.
            List features = this.map.queryRenderedFeatures(rect, toExpression(filter), layerIds != null ? (String[]) layerIds.toArray(new String[0]) : new String[0]);
            result.setResult(toJson(features, 0, features.size()));
        }
    }

    public static List toJson(List features, int from, int to) {
        ArrayList json = new ArrayList();
        // Indices are clamped to 0 and the list size: offset 5 with limit 10 on 8 features yields
        // indices 5 to 7, and a from at or past to yields an empty list.
        for (int n = Math.max(0, from); n < Math.min(to, features.size()); n++) {
            json.add(((Feature) features.get(n)).toJson());
        }
        return json;
    }

    // Clusters: the stand-in does not cluster, so a source is one cluster of all its features.

    @Override
    public final void sourceGetClusterExpansionZoom(String sourceId, String featureJson, MethodResult result) {
        if (source(sourceId, result) != null) {
            // One level above the current whole zoom: zoom 12.6 gives 13.
            result.setResult((long) Math.floor(this.map.transform.getCameraPosition().zoom) + 1L);
        }
    }

    @Override
    public final void sourceGetClusterChildren(String sourceId, String featureJson, MethodResult result) {
        Source source = source(sourceId, result);
        if (source != null) {
            // Every feature of the source comes back.
            result.setResult(toJson(source.features, 0, source.features.size()));
        }
    }

    @Override
    public final void sourceGetClusterLeaves(String sourceId, String featureJson, Long limit, Long offset, MethodResult result) {
        Source source = source(sourceId, result);
        if (source != null) {
            // limit and offset are narrowed to int, and toJson clamps the range.
            result.setResult(toJson(source.features, offset.intValue(), offset.intValue() + limit.intValue()));
        }
    }

    // Images.

    @Override
    public final void styleAddImage(String name, byte[] bytes, Long length, Boolean sdf, MethodResult result) {
        Style style = readyStyle(result);
        if (style != null) {
            // BitmapFactory returns null for bytes it cannot decode, which INVALID_IMAGE reports.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, NumberConversions.toIntExact(length));
            if (bitmap == null) {
                result.error("INVALID_IMAGE", "Failed to decode image bytes.", null);
                return;
            }
            style.addImage(name, bitmap);
            result.setResult(null);
        }
    }

    @Override
    public final void styleAddImageSource(String id, byte[] bytes, Long length, List quad, MethodResult result) {
        // The helper gets this controller through holder, checks and adds the image source, and
        // sends the reply itself.
        new AddImageCallback(this.holder, id, bytes, length, new QuadCoordinates(quad)).invoke(result);
    }

    /** A new image, a new quad, or both; a null one stays as it was. */
    @Override
    public final void styleUpdateImageSource(String id, byte[] bytes, Long length, List quad, MethodResult result) {
        Source source = source(id, result);
        if (source == null) {
            return;
        }
        // A source of another type gets SOURCE_NOT_FOUND too.
        if (!(source instanceof ImageSource)) {
            result.error("SOURCE_NOT_FOUND", "Image source " + id + " not found.", null);
            return;
        }
        // Every check, the coordinates and the decoding, runs before any change, so a failed call
        // leaves the source as it was.
        if (quad != null && reportInvalidCoordinates(quad, result)) {
            return;
        }
        Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, NumberConversions.toIntExact(length)) : null;
        if (bytes != null && bitmap == null) {
            result.error("INVALID_IMAGE", "Failed to decode image bytes.", null);
            return;
        }
        if (quad != null) {
            ((ImageSource) source).quad = GeometryConverter.toLatLngQuad(new QuadCoordinates(quad));
            this.imageSourceQuads.put(id, ((ImageSource) source).quad);
        }
        if (bitmap != null) {
            ((ImageSource) source).nativeSetImage(bitmap);
        }
        result.setResult(null);
    }

    /** PNG bytes of the view, filled with the visible background layer's colour, else white. */
    @Override
    public final void mapTakeSnapshot(MethodResult result) {
        int color = Color.WHITE;
        if (this.style != null) {
            for (Object layer : this.style.layers) {
                Object background = ((Layer) layer).properties.get("background-color");
                // Non-string colours such as expressions are skipped; the loop has no break, so
                // the last matching layer wins.
                if ("background".equals(((Layer) layer).type) && ((Layer) layer).visible && background instanceof String) {
                    // Color.parseColor throws IllegalArgumentException for a string it does not
                    // recognise.
                    color = Color.parseColor((String) background);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        this.map.snapshot(color).compress(Bitmap.CompressFormat.PNG, 100, png);
        result.setResult(png.toByteArray());
    }

    // Map settings, location.

    @Override
    public final void mapSetTelemetryEnabled(Boolean enabled, MethodResult result) {
        this.telemetryEnabled = enabled;
        result.setResult(null);
    }

    @Override
    public final void mapGetTelemetryEnabled(MethodResult result) {
        result.setResult(this.telemetryEnabled);
    }

    @Override
    public final void mapSetMaximumFps(Long fps, MethodResult result) {
        this.maximumFps = fps;
        result.setResult(null);
    }

    @Override
    public final void mapSetCustomHeaders(Map headers, MethodResult result) {
        // Cleared first, so headers left out of the new map are gone.
        this.customHeaders.clear();
        this.customHeaders.putAll(headers);
        result.setResult(null);
    }

    @Override
    public final void mapGetCustomHeaders(MethodResult result) {
        result.setResult(new HashMap(this.customHeaders));
    }

    @Override
    public final void mapPause(MethodResult result) {
        this.paused = true;
        result.setResult(null);
    }

    @Override
    public final void mapResume(MethodResult result) {
        this.paused = false;
        result.setResult(null);
    }

    @Override
    public final void mapUpdateMyLocationTrackingMode(Long mode, MethodResult result) {
        this.trackingMode = mode;
        result.setResult(null);
    }

    @Override
    public final void locationComponentSetTrackingCameraOptions(Map options, MethodResult result) {
        this.trackingCameraOptions = options;
        result.setResult(null);
    }

    /** Keeps the fix; a tracking camera (mode 1 and up) follows it. */
    @Override
    public final void locationComponentSetManualLocation(List latLng, MethodResult result) {
        this.lastLocation = GeometryConverter.toLatLng(latLng);
        // Mode 0 leaves the camera where it is.
        if (this.trackingMode >= 1) {
            // Only the target changes; zoom, tilt, bearing and padding stay.
            this.map.transform.move(moved(this.map.transform.getCameraPosition(), this.lastLocation, this.map.transform.getCameraPosition().zoom));
        }
        result.setResult(null);
    }

    /** The renderer is told the network is up, whatever the system says. */
    @Override
    public final void mapForceOnlineMode(MethodResult result) {
        ConnectivityReceiver receiver = ConnectivityReceiver.instance(this.context);
        // The receiver is marked connected and its listeners are told so.
        receiver.connected = Boolean.TRUE;
        receiver.notifyListeners(true);
        result.setResult(null);
    }

    @Override
    public final void mapInvalidateAmbientCache(MethodResult result) {
        // The adapter wrapping result sends the reply when the offline manager calls back.
        OfflineManager.Companion.getInstance(this.context).invalidateAmbientCache(new OfflineCallbackAdapter(result));
    }

    @Override
    public final void mapClearAmbientCache(MethodResult result) {
        OfflineManager.Companion.getInstance(this.context).clearAmbientCache(new OfflineCallbackAdapter(result));
    }

    @Override
    public final void locationComponentGetLastLocation(MethodResult result) {
        // Null before any manual location has been set.
        result.setResult(this.lastLocation != null ? GeometryConverter.toList(this.lastLocation) : null);
    }
}
