/*
 * Runs once a map style has loaded: it stores the style on the controller, applies it, and
 * restores saved camera bounds. Then it adds the controller to two listener lists and notifies the
 * Flutter side through a Pigeon message channel. The style must be stored before applyStyle and
 * refreshStyleState run, since both use the same controller.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.NativeMapView;
import org.maplibre.android.maps.Style;

public final class MapStyleLoadedCallback {
    public final MapController mapController;

    public MapStyleLoadedCallback(MapController mapController){
        this.mapController = mapController;
    }

    public final void onMapReady(Style style) {
        MapController mapController = this.mapController;
        mapController.style = style;
        // Clearing pendingStyle together with setting style leaves one current style and no
        // pending one.
        mapController.pendingStyle = null;
        mapController.applyStyle(style);
        mapController.refreshStyleState();
        LatLngBounds latLngBounds = mapController.cameraTargetBounds;
        // Saved cameraTargetBounds are reapplied to the new style, and null bounds are skipped.
        if (latLngBounds != null) {
            mapController.setCameraTargetBounds(latLngBounds);
        }

        ((NativeMapView) mapController.mapView.maplibreMap.nativeMapView).stateCallback.onDidFinishLoadingStyleListenerList.add(mapController);
        ((NativeMapView) mapController.mapView.maplibreMap.nativeMapView).stateCallback.onDidFinishRenderingFrameList.add(mapController);
        MapFlutterApi flutterApi = mapController.flutterApi;
        flutterApi.getClass();
        String suffix = flutterApi.messageChannelSuffix;
        // The suffix is joined with a dot only when it is non-empty, so suffix "1" gives
        // "...mapOnStyleLoaded.1" and an empty suffix gives the bare name.
        String str = "dev.flutter.pigeon.maplibre_gl.MapLibreMapFlutterApi.mapOnStyleLoaded"
                .concat(suffix.length() > 0 ? ".".concat(suffix) : "");
        BinaryMessenger messenger = flutterApi.binaryMessenger;
        LazyValue codecHolder = MapFlutterApi.codecHolder;
        StandardMessageCodec codec = SharedHelpers.pigeonCodec();
        // The message carries a null payload, and its reply goes to a ReplyHandler keyed by the
        // same channel name.
        new BasicMessageChannel(messenger, str, codec).send(null, new ReplyHandler(str, 0));
    }
}
