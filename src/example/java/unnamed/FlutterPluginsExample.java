/*
 * Does the Flutter engine's part for the app's Flutter plugins, and no more: a binary messenger
 * that hands an encoded message on a channel name to the handler a plugin registered, the attach
 * of the plugins, and the calls named in the system property "calls" ("name [json args]; ..."; a
 * name without a dot is a MapLibreHostApi operation, else it follows "dev.flutter.pigeon.
 * maplibre_gl."). It prints each call and its decoded reply, and the messages the plugins send to
 * Flutter.
 *
 *   mvn -B -ntp test -Dtest=FlutterPluginsExample -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dcalls='getOfflineDatabasePath; setOfflineTileCountLimit [-1]'
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

    /** The engine's messenger: one handler per channel name; a message nobody handles is printed and answered with null. */
    static final class Messenger implements v4 {
        final HashMap<String, BufferConsumer> handlers = new HashMap<>();

        @Override
        public void send(String channel, ByteBuffer message, ChunkCallback callback) {
            BufferConsumer handler = handlers.get(channel);
            if (handler != null) {
                handler.accept(message, callback);
                return;
            }
            System.out.println("  flutter <- " + channel + " " + MessageCodecs.STANDARD.decodeMessage(message));
            callback.reply(MessageCodecs.STANDARD.encodeMessage(new ArrayList<>()));
        }

        @Override
        public void setMessageHandler(String channel, BufferConsumer handler) {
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
        new MapLibreManager().onAttachedToEngine(binding);
        for (String call : System.getProperty("calls", DEFAULT_CALLS).split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            int space = call.indexOf(' ');
            String name = space < 0 ? call : call.substring(0, space);
            List args = space < 0 ? new ArrayList() : new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(call.substring(space + 1), List.class);
            String channel = "dev.flutter.pigeon.maplibre_gl." + (name.contains(".") ? name : "MapLibreHostApi." + name);
            System.out.println("-> " + name + " " + args);
            messenger.send(channel, MessageCodecs.STANDARD.encodeMessage(args), reply -> System.out.println("<- " + MessageCodecs.STANDARD.decodeMessage(reply)));
        }
    }
}
