/*
 * Drives a MapController with id 3 through the MapLibreMapHostApi channels on an in-memory
 * messenger and checks both the replies and the resulting map, style, UI settings and
 * offline-manager state. Before each test createMap builds the controller from inline style JSON
 * (one empty GeoJSON source base, one background layer bg) and a camera target. call sends an
 * argument list to HOST plus the operation plus ".3" and returns the reply list: a single value on
 * success, or code, message and details on failure. Sends to channels with no local handler are
 * outgoing messages to Flutter. They are recorded in toFlutter and answered with a null success,
 * so the controller's own calls complete.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.NativeMapView;
import org.maplibre.android.maps.UiSettings;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.ImageSource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class MapLibreMapTest {
    /**
     * Each operation's channel is this prefix, the operation name, a dot and the map id.
     */
    static final String HOST = "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.";
    final HashMap<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();
    final List<String> toFlutter = new ArrayList<>();
    /**
     * Channels with a registered handler are served synchronously, and any other channel is
     * treated as outgoing to Flutter. Setting a null handler unregisters the channel, which is how
     * setUp with a null api tears everything down.
     */
    final BinaryMessenger messenger = new BinaryMessenger() {
        public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
            if (handlers.containsKey(channel)) {
                handlers.get(channel).onMessage(message, callback);
            } else {
                toFlutter.add(channel);
                callback.reply(MessageCodecs.STANDARD.encodeMessage(Collections.singletonList(null)));
            }
        }

        public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
            if (handler != null) {
                handlers.put(channel, handler);
            } else {
                handlers.remove(channel);
            }
        }
    };
    MapController map;

    @Before
    public void createMap() {
        Map params = new HashMap();
        params.put("styleUrl", "{\"sources\": {\"base\": {\"type\": \"geojson\", \"data\": {\"type\": \"FeatureCollection\", \"features\": []}}},"
                + " \"layers\": [{\"id\": \"bg\", \"type\": \"background\", \"paint\": {\"background-color\": \"#00ff00\"}}]}");
        // The target is a latitude, longitude pair. The test features below sit at longitude 31,
        // latitude 30, right under this target.
        params.put("cameraTarget", map("target", Arrays.asList(30.0, 31.0), "zoom", 5.0));
        map = MapController.create(RuntimeEnvironment.getApplication(), messenger, 3, params);
    }

    /**
     * Takes alternating keys and values; an odd-length argument list would index past the end.
     */
    static Map map(Object... keysAndValues) {
        Map map = new HashMap();
        for (int n = 0; n < keysAndValues.length; n += 2) {
            map.put(keysAndValues[n], keysAndValues[n + 1]);
        }
        return map;
    }

    List call(String op, Object... args) {
        List[] out = new List[1];
        new BasicMessageChannel(messenger, HOST + op + ".3", MessageCodecs.STANDARD).send(Arrays.asList(args), reply -> out[0] = (List) reply);
        return out[0];
    }

    @Test
    public void everyChannelReachesItsControllerMethod() {
        // Every host method is answered by setting its own name as the result through the last
        // argument, which is the MethodResult callback.
        MapLibreMapHostApi api = (MapLibreMapHostApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MapLibreMapHostApi.class},
                (proxy, method, args) -> {
                    ((MethodResult) args[args.length - 1]).setResult(method.getName());
                    return null;
                });
        handlers.clear();
        MapLibreMapHostApiSetup.setUp(messenger, api, "3");
        // setUp is expected to register 80 handlers, one per operation channel.
        assertEquals(80, handlers.size());
        for (Method method : MapLibreMapHostApi.class.getMethods()) {
            // Each method is called with nulls for all parameters except the trailing callback,
            // which the channel supplies. Getting the method's own name back shows that each
            // channel reaches the method of the same name.
            assertEquals(Collections.singletonList(method.getName()), call(method.getName(), new Object[method.getParameterCount() - 1]));
        }
        MapLibreMapHostApiSetup.setUp(messenger, null, "3");
        assertTrue(handlers.isEmpty());
    }

    @Test
    public void styleLoadNotifiesFlutterAndRestoresBounds() {
        List waiting = call("mapWaitForMap");
        assertEquals(Collections.singletonList(null), waiting);
        // The bounds are set through the channel and then cleared on the transform directly. The
        // camera is moved outside them, so only the style reload can bring the bounds back.
        call("mapSetCameraBounds", Arrays.asList(Arrays.asList(29.0, 30.0), Arrays.asList(29.5, 30.5)));
        map.map.transform.bounds = null;
        map.map.transform.move(new CameraPosition(new LatLng(30.0, 31.0), 5.0, 0.0, 0.0, new double[4]));
        // Cleared so that only messages caused by the style change are checked.
        toFlutter.clear();
        assertEquals(Collections.singletonList(null), call("styleSetStyle", "https://example.org/style.json"));
        // The style change sends exactly one outgoing message, mapOnStyleLoaded for map 3.
        assertEquals(Arrays.asList("dev.flutter.pigeon.maplibre_gl.MapLibreMapFlutterApi.mapOnStyleLoaded.3"), toFlutter);
        assertEquals("https://example.org/style.json", call("mapGetStyle").get(0));
        assertEquals(null, map.pendingStyle);
        // With the bounds restored, the camera target is clamped to the box's corner (29.5, 30.5).
        assertEquals(Arrays.asList(29.5, 30.5), ((Map) call("mapQueryCameraPosition").get(0)).get("target"));
        // The controller stays registered for finished-loading-style callbacks after the reload.
        assertTrue(((NativeMapView) map.mapView.maplibreMap.nativeMapView).stateCallback.onDidFinishLoadingStyleListenerList.contains(map));
    }

    @Test
    public void sourcesAndLayersAreAddedListedMovedFilteredHiddenAndRemoved() {
        String points = "{\"type\": \"FeatureCollection\", \"features\": [{\"type\": \"Feature\", \"id\": \"a\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [31.0, 30.0]}, \"properties\": {}}]}";
        call("sourceAddGeoJson", "pts", points);
        call("circleLayerAdd", "dots", "pts", map("circle-radius", 4.0), null, null, null, null, null);
        // The symbol layer comes from raw JSON and is inserted below dots, so the bottom-to-top
        // order becomes bg, labels, dots.
        call("styleAddLayerBelow", "{\"id\": \"labels\", \"type\": \"symbol\", \"source\": \"pts\"}", "dots");
        assertEquals(Arrays.asList("bg", "labels", "dots"), call("styleGetLayerIds").get(0));
        assertEquals(Arrays.asList("base", "pts"), call("styleGetSourceIds").get(0));
        // A null target moves the layer to the top.
        call("styleMoveLayer", "labels", null);
        assertEquals(Arrays.asList("bg", "dots", "labels"), call("styleGetLayerIds").get(0));
        List filter = Arrays.asList("==", "kind", "cafe");
        call("styleSetFilter", "dots", filter);
        assertEquals(filter, call("styleGetFilter", "dots").get(0));
        List center = Arrays.asList(256.0, 256.0);
        // The camera target projects to screen (256, 256), so a query there finds the single
        // point.
        assertEquals(1, ((List) call("mapQueryRenderedFeaturesAtPoint", center, null, null).get(0)).size());
        call("layerSetVisibilityBatch", map("dots", false, "labels", false));
        assertEquals(false, call("layerGetVisibility", "dots").get(0));
        assertEquals(Collections.emptyList(), call("mapQueryRenderedFeaturesAtPoint", center, null, null).get(0));
        // Hiding both layers empties the rendered query, but the source query still returns the
        // feature.
        assertEquals(1, ((List) call("mapQuerySourceFeatures", "pts", null, null).get(0)).size());
        assertEquals(true, call("styleRemoveLayer", "dots").get(0));
        // Once the layer is removed, layer calls reply LAYER_NOT_FOUND with the layer id in the
        // message. A removed source likewise gives SOURCE_NOT_FOUND.
        assertEquals(Arrays.asList("LAYER_NOT_FOUND", "Layer dots not found.", null), call("layerGetVisibility", "dots"));
        assertEquals(true, call("styleRemoveSource", "pts").get(0));
        assertEquals("SOURCE_NOT_FOUND", call("styleGetSourceProperties", "pts").get(0));
    }

    @Test
    public void layerZoomRangeIsChecked() {
        // A minimum above the maximum and a negative minimum are both refused. A valid range is
        // stored on the layer as float min and max zoom.
        assertEquals("INVALID_ARGUMENT", call("layerSetZoomRange", "bg", 5.0, 3.0).get(0));
        assertEquals("INVALID_ARGUMENT", call("layerSetZoomRange", "bg", -1.0, 10.0).get(0));
        assertEquals("LAYER_NOT_FOUND", call("layerSetZoomRange", "nope", 0.0, 24.0).get(0));
        assertEquals(Collections.singletonList(null), call("layerSetZoomRange", "bg", 0.0, 24.0));
        Layer layer = map.style.getLayer("bg");
        assertEquals(0.0f, layer.minZoom, 0.0f);
        assertEquals(24.0f, layer.maxZoom, 0.0f);
        // With the style marked not fully loaded, even a valid range is refused with
        // STYLE_NOT_READY.
        map.style.fullyLoaded = false;
        assertEquals("STYLE_NOT_READY", call("layerSetZoomRange", "bg", 0.0, 24.0).get(0));
    }

    @Test
    public void imageSourceIsAddedOnAValidQuadOnly() {
        // Invalid image bytes must fail to decode here, so the three-byte array is rejected rather
        // than accepted as an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // Corners are latitude, longitude pairs. The second pair is read as the top-right corner,
        // which is why its longitude 31.1 is checked below.
        List quad = Arrays.asList(Arrays.asList(30.1, 31.0), Arrays.asList(30.1, 31.1), Arrays.asList(30.0, 31.1), Arrays.asList(30.0, 31.0));
        assertEquals(Collections.singletonList(null), call("styleAddImageSource", "img", bytes, (long) bytes.length, quad));
        assertTrue(map.style.getSource("img") instanceof ImageSource);
        assertEquals(31.1, ((ImageSource) map.style.getSource("img")).quad.topRight.longitude, 0.0);
        // The controller keeps each image source's quad by id and records the id in
        // removedImageSources when the source is removed.
        assertTrue(map.imageSourceQuads.containsKey("img"));
        assertEquals(Arrays.asList("INVALID_IMAGE", "Failed to decode image bytes.", null), call("styleAddImageSource", "bad", new byte[]{1, 2, 3}, 3L, quad));
        List badQuad = new ArrayList(quad);
        // Latitude 95 is out of range, so the quad is refused with INVALID_ARGUMENT.
        badQuad.set(0, Arrays.asList(95.0, 31.0));
        assertEquals("INVALID_ARGUMENT", call("styleAddImageSource", "bad", bytes, (long) bytes.length, badQuad).get(0));
        call("styleRemoveSource", "img");
        assertTrue(map.removedImageSources.contains("img"));
    }

    @Test
    public void cameraMovesAndZoomUpdates() {
        // The zoom goes from 5 to 6 with zoomIn, to 7.5 with zoomBy 1.5, and to 6.5 with the
        // animated zoomOut. The ease then sets the target and zoom 3. Both animations reply true.
        call("cameraMove", Arrays.asList("zoomIn"));
        assertEquals(6.0, ((Map) call("mapQueryCameraPosition").get(0)).get("zoom"));
        call("cameraMove", Arrays.asList("zoomBy", 1.5));
        assertEquals(Collections.singletonList(true), call("cameraAnimate", Arrays.asList("zoomOut"), 300L));
        assertEquals(Collections.singletonList(true), call("cameraEase", Arrays.asList("newLatLngZoom", Arrays.asList(10.0, 20.0), 3.0), 300L));
        Map camera = (Map) call("mapQueryCameraPosition").get(0);
        assertEquals(Arrays.asList(10.0, 20.0), camera.get("target"));
        assertEquals(3.0, camera.get("zoom"));
        // An unknown update name gives INVALID_ARGUMENT. A bare string where a list is expected
        // gives the generic error code.
        assertEquals("INVALID_ARGUMENT", call("cameraMove", Arrays.asList("spin")).get(0));
        assertEquals("error", call("cameraMove", "zoomIn").get(0));
        // The target projects to screen (256, 256), and mapToLatLng inverts the projection back to
        // latitude 10.
        List screen = (List) call("mapToScreenLocation", Arrays.asList(10.0, 20.0)).get(0);
        assertEquals(Arrays.asList(256.0, 256.0), screen);
        assertEquals(10.0, (Double) ((List) call("mapToLatLng", screen).get(0)).get(0), 1e-9);
        MapLibreMap stand = map.map;
        stand.transform.move(new CameraPosition(new LatLng(1.0, 2.0), 0.5, 0.0, 0.0, new double[4]));
        // Each update is evaluated against the same camera at zoom 0.5 and target (1, 2). The
        // expected zooms are 0.0, 7.0 and 4.0, and the last update also retargets to the map point
        // under screen (0, 0).
        assertEquals(0.0, new CameraZoomUpdate(1).getCameraPosition(stand).zoom, 0.0);
        assertEquals(7.0, new CameraZoomUpdate(7.0, 3).getCameraPosition(stand).zoom, 0.0);
        CameraPosition focused = new CameraZoomUpdate(2.0, 4).getCameraPosition(stand);
        assertEquals(4.0, focused.zoom, 0.0);
        assertEquals(stand.projection.fromScreenLocation(new PointF(0.0f, 0.0f)), focused.target);
    }

    @Test
    public void mapOptionsReachTheMap() {
        // Gravity codes and two-value margins are passed as longs. Where the two margin values
        // land in the four-slot arrays depends on the element: compass 10, 20 becomes {0, 20, 10,
        // 0}; logo 5, 6 becomes {5, 0, 0, 6}; attribution 7, 8 becomes {0, 0, 7, 8}.
        MapController created = MapController.create(RuntimeEnvironment.getApplication(), messenger, 4, map("compassMargins", Arrays.asList(10L, 20L), "compassGravity", 1L,
                "logoGravity", 2L, "logoMargins", Arrays.asList(5L, 6L), "attributionGravity", 3L, "attributionMargins", Arrays.asList(7L, 8L), "compassEnabled", false,
                "zoomGesturesEnabled", true, "doubleTapGesturesEnabled", true, "minZoom", 3L, "pitchRange", Arrays.asList(null, 45.0), "cameraBounds", Arrays.asList(Arrays.asList(29.0, 30.0), Arrays.asList(29.5, 30.5))));
        UiSettings ui = created.map.uiSettings;
        assertEquals(8388661, ui.compassGravity);
        assertArrayEquals(new int[]{0, 20, 10, 0}, ui.compassMargins);
        assertEquals(8388691, ui.logoGravity);
        assertArrayEquals(new int[]{5, 0, 0, 6}, ui.logoMargins);
        assertEquals(8388693, ui.attributionGravity);
        assertArrayEquals(new int[]{0, 0, 7, 8}, ui.attributionMargins);
        // Rotate gestures, which were not passed, end up enabled; scroll gestures, also not
        // passed, end up disabled.
        assertTrue(!ui.compassEnabled && ui.zoomGesturesEnabled && ui.doubleTapGesturesEnabled && ui.rotateGesturesEnabled && !ui.scrollGesturesEnabled);
        MapOptionsBuilder builder = created.options;
        assertEquals(3, builder.minZoom);
        // The null first entry of pitchRange leaves the minimum alone, and 45 becomes maxPitch.
        // The bounds' north latitude is 29.5, and the ideograph font family defaults to
        // sans-serif.
        assertEquals(45.0f, builder.mapOptions.maxPitch, 0.0f);
        assertEquals(29.5, builder.cameraBounds.latitudeNorth, 0.0);
        assertEquals("sans-serif", builder.mapOptions.localIdeographFontFamily);
        // Raising minZoom to 8 on map 3 pushes its camera up from zoom 5. Logo gravity 1 maps to
        // the same value that compass gravity 1 produced above.
        call("mapUpdate", map("minZoom", 8L, "compassEnabled", false, "logoEnabled", true, "logoGravity", 1L, "attributionEnabled", true, "tiltGesturesEnabled", true, "doubleTapGesturesEnabled", true));
        assertEquals(8.0, ((Map) call("mapQueryCameraPosition").get(0)).get("zoom"));
        ui = map.map.uiSettings;
        assertTrue(!ui.compassEnabled && ui.logoEnabled && ui.attributionEnabled && ui.tiltGesturesEnabled && ui.doubleTapGesturesEnabled);
        assertEquals(8388661, ui.logoGravity);
    }

    @Test
    public void ambientCacheCallsReachTheOfflineManager() {
        // The OfflineManager instance is shared, so an entry planted here can be checked after
        // each call. Invalidating marks the entry false, and clearing empties the cache.
        OfflineManager manager = OfflineManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.ambientCache.put("https://tiles.example.org/1/0/0.pbf", true);
        assertEquals(Collections.singletonList(null), call("mapInvalidateAmbientCache"));
        assertEquals(false, manager.ambientCache.get("https://tiles.example.org/1/0/0.pbf"));
        assertEquals(Collections.singletonList(null), call("mapClearAmbientCache"));
        assertTrue(manager.ambientCache.isEmpty());
    }

    @Test
    public void queriesApplyTheirFilter() {
        String poi = "{\"type\": \"Feature\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [31.0, 30.0]}, \"properties\": {\"kind\": \"%s\"}}";
        // Both features sit on the same point, one with kind cafe and one with kind bank, so only
        // the filter can tell them apart.
        call("sourceAddGeoJson", "pois", String.format("{\"type\": \"FeatureCollection\", \"features\": [" + poi + ", " + poi + "]}", "cafe", "bank"));
        call("circleLayerAdd", "dots", "pois", map(), null, null, null, null, null);
        List cafe = Arrays.asList("==", Arrays.asList("get", "kind"), "cafe");
        List rendered = (List) call("mapQueryRenderedFeaturesAtPoint", Arrays.asList(256.0, 256.0), null, cafe).get(0);
        assertEquals(1, rendered.size());
        assertTrue(((String) rendered.get(0)).contains("cafe"));
        // A source query with the same filter returns exactly the same feature list as the
        // rendered query.
        assertEquals(rendered, call("mapQuerySourceFeatures", "pois", null, cafe).get(0));
        List unknown = Arrays.asList("==", Arrays.asList("geometry-type"), "Point");
        // This filter makes both query kinds reply with the generic error code.
        assertEquals("error", call("mapQueryRenderedFeaturesInRect", Arrays.asList(0.0, 0.0, 512.0, 512.0), null, unknown).get(0));
        assertEquals("error", call("mapQuerySourceFeatures", "pois", null, unknown).get(0));
        // A layer filter applies to rendered queries even when the query passes no filter of its
        // own. When the layer filter is one that fails, later unfiltered queries fail too.
        call("styleSetFilter", "dots", Arrays.asList("==", Arrays.asList("get", "kind"), "bank"));
        rendered = (List) call("mapQueryRenderedFeaturesAtPoint", Arrays.asList(256.0, 256.0), null, null).get(0);
        assertEquals(1, rendered.size());
        assertTrue(((String) rendered.get(0)).contains("bank"));
        call("styleSetFilter", "dots", unknown);
        assertEquals("error", call("mapQueryRenderedFeaturesAtPoint", Arrays.asList(256.0, 256.0), null, null).get(0));
    }

    @Test
    public void latLngEvaluatorAndPointerGating() {
        LatLngEvaluator evaluator = new LatLngEvaluator();
        // At fraction 0.5, (0, 0) to (10, 20) interpolates to (5, 10).
        LatLng mid = (LatLng) evaluator.evaluate(0.5f, new LatLng(0.0, 0.0), new LatLng(10.0, 20.0));
        assertEquals(new LatLng(5.0, 10.0), mid);
        // The == check shows the evaluator returns the same LatLng object on each call and updates
        // it in place, so a caller that keeps a result must copy it.
        assertTrue(mid == evaluator.evaluate(1.0f, new LatLng(0.0, 0.0), new LatLng(1.0, 1.0)));
        TouchGroups groups = new TouchGroups();
        groups.pointerGroups.add(new HashSet<>(Arrays.asList(1, 2)));
        ModalTouchInterceptor modal = new ModalTouchInterceptor(RuntimeEnvironment.getApplication(), groups) {
            public boolean handleTouchEvent(android.view.MotionEvent event) {
                return false;
            }
        };
        groups.interceptors.add(modal);
        modal.touchTarget = new Object();
        modal.blockedPointers.add(2);
        // With a touch target set and pointer 2 blocked, pointer 1, which shares a group with 2,
        // is reported blocked. Once blocking is true, pointer 1 is not blocked, but pointer 3,
        // which is in no group, is.
        assertTrue(modal.isPointerBlocked(1));
        modal.blocking = true;
        assertFalse(modal.isPointerBlocked(1));
        assertTrue(modal.isPointerBlocked(3));
    }
}
