/*
 * Does the Flutter engine's part for the app's Flutter plugins, and no more: a binary messenger
 * that hands an encoded message on a channel name to the handler a plugin registered, the attach
 * of the plugins, and the calls named in the system property "calls" ("name [json args]; ..."; a
 * name without a dot is a MapLibreHostApi operation, else it follows "dev.flutter.pigeon.
 * maplibre_gl."). It then asks the plugin for map view 0 with the creation parameters in "map"
 * (JSON) and sends the map host calls named in "mapCalls" on that map's channels. It prints each
 * call and its decoded reply, and the messages the plugins send to Flutter.
 *
 *   mvn -B -ntp test -Dtest=FlutterPluginsExample -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dcalls='getOfflineDatabasePath; setOfflineTileCountLimit [-1]' \
 *     -DmapCalls='styleGetLayerIds; cameraMove [["zoomTo", 12.0]]; mapQueryCameraPosition'
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterPluginsExample {
    static final String DEFAULT_CALLS = "initialize;"
            + " downloadOfflineRegion [1, {\"bounds\": [[30.0, 31.2], [30.1, 31.3]], \"mapStyleUrl\": \"https://demotiles.maplibre.org/style.json\", \"minZoom\": 10, \"maxZoom\": 12}, {\"name\": \"Cairo\"}];"
            + " getListOfRegions; updateOfflineRegionMetadata [1, {\"name\": \"Cairo downtown\"}]; deleteOfflineRegion [1]; getListOfRegions;"
            + " setOfflineTileCountLimit [-1]; setOfflineTileCountLimit [0]; setMaximumAmbientCacheSize [-5]; setOffline [true];"
            + " getOfflineDatabasePath; deleteOfflineRegion [7]";

    static final String DEFAULT_MAP = "{\"styleUrl\": \"https://demotiles.maplibre.org/style.json\", \"cameraTarget\": {\"target\": [30.04, 31.24], \"zoom\": 10.0},"
            + " \"minZoom\": 2, \"compassGravity\": 1, \"compassMargins\": [10, 20]}";
    static final String DEFAULT_MAP_CALLS = "mapWaitForMap;"
            + " styleAddSource [\"pts\", {\"type\": \"geojson\", \"data\": {\"type\": \"FeatureCollection\", \"features\": [{\"type\": \"Feature\", \"id\": \"tower\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [31.24, 30.04]}, \"properties\": {\"kind\": \"tower\"}}]}}];"
            + " circleLayerAdd [\"dots\", \"pts\", {\"circle-radius\": 4.0}, null, null, null, null, null]; backgroundLayerAdd [\"bg\", null, {\"background-color\": \"#eeeeee\"}, \"dots\", null, null, null, null];"
            + " styleGetLayerIds; mapQueryRenderedFeaturesAtPoint [[256.0, 256.0], null, [\"==\", [\"get\", \"kind\"], \"tower\"]]; layerSetZoomRange [\"dots\", 5.0, 3.0]; layerSetZoomRange [\"dots\", 0.0, 24.0];"
            + " layerSetVisibility [\"nope\", false]; cameraMove [[\"zoomIn\"]]; cameraAnimate [[\"newLatLngZoom\", [30.0, 31.0], 8.0], 300]; mapQueryCameraPosition;"
            + " mapToScreenLocation [[30.0, 31.0]]; styleSetStyle [\"https://example.org/other.json\"]; styleGetSourceIds; mapTakeSnapshot";

    /** The engine's messenger: one handler per channel name; a message nobody handles is printed and answered with null. */
    static final class Messenger implements BinaryMessenger {
        final HashMap<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();

        @Override
        public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
            BinaryMessenger.BinaryMessageHandler handler = handlers.get(channel);
            if (handler != null) {
                handler.onMessage(message, callback);
                return;
            }
            System.out.println("  flutter <- " + channel + " " + MessageCodecs.STANDARD.decodeMessage(message));
            callback.reply(MessageCodecs.STANDARD.encodeMessage(new ArrayList<>()));
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
            if (handler != null) {
                handlers.put(channel, handler);
            } else {
                handlers.remove(channel);
            }
        }
    }

    @Test
    public void run() {
        Messenger messenger = new Messenger();
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
        MapLibreManager manager = new MapLibreManager();
        manager.onAttachedToEngine(binding);
        send(messenger, System.getProperty("calls", DEFAULT_CALLS), "MapLibreHostApi.", "");
        // The engine's platform-view factory: map view 0, its host API channels ending in ".0".
        Map params = new Gson().fromJson(System.getProperty("map", DEFAULT_MAP), Map.class);
        manager.map.put(0, MapController.create(manager.context, manager.messenger, 0, params));
        send(messenger, System.getProperty("mapCalls", DEFAULT_MAP_CALLS), "MapLibreMapHostApi.", ".0");
    }

    static void send(Messenger messenger, String calls, String api, String suffix) {
        for (String call : calls.split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            int space = call.indexOf(' ');
            String name = space < 0 ? call : call.substring(0, space);
            List args = space < 0 ? new ArrayList() : new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(call.substring(space + 1), List.class);
            String channel = "dev.flutter.pigeon.maplibre_gl." + (name.contains(".") ? name : api + name + suffix);
            System.out.println("-> " + name + " " + args);
            messenger.send(channel, MessageCodecs.STANDARD.encodeMessage(args), reply -> System.out.println("<- " + MessageCodecs.STANDARD.decodeMessage(reply)));
        }
    }
}
