/*
 * Drives MapLibreManager's library-level Flutter channels through an in-memory BinaryMessenger,
 * covering offline regions, cache limits, offline mode, the database path, error replies and a
 * byte-array media source. Before each test the manager attaches to a plugin binding over this
 * messenger, which stores each handler by channel name. call encodes its arguments as a list with
 * the standard codec and sends them to PREFIX plus the method name. A reply list holds a single
 * value on success, or code, message and details on failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.net.ConnectivityReceiver;
import org.maplibre.android.offline.OfflineManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapLibreLibTest {
    final HashMap<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();
    /**
     * send hands the message straight to the handler registered for that channel, so the reply
     * arrives before send returns. A handler must be registered for every channel a test sends on.
     */
    final BinaryMessenger messenger = new BinaryMessenger() {
        public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
            handlers.get(channel).onMessage(message, callback);
        }

        public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
            handlers.put(channel, handler);
        }
    };
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void attach() {
        new MapLibreManager().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger));
    }

    /**
     * The reply is captured in a one-element array because the lambda cannot assign a local. This
     * works only because the messenger replies synchronously, and the result is null if no reply
     * came.
     */
    List call(String name, Object... args) {
        List[] out = new List[1];
        new BasicMessageChannel(messenger, MapLibreManager.PREFIX + name, MessageCodecs.STANDARD).send(Arrays.asList(args), reply -> out[0] = (List) reply);
        return out[0];
    }

    @Test
    public void offlineRegionIsCreatedListedUpdatedAndDeleted() {
        List<Object> events = new ArrayList<>();
        new BasicMessageChannel(messenger, "downloadOfflineRegion_4", MessageCodecs.STANDARD).t((message, reply) -> events.add(((Map) message).get("status")));
        // minZoom is given as an integer and maxZoom as a double, so both numeric forms go through
        // the same definition.
        Map definition = new HashMap();
        definition.put("bounds", Arrays.asList(Arrays.asList(30.0, 31.2), Arrays.asList(30.1, 31.3)));
        definition.put("mapStyleUrl", "https://example.org/style.json");
        definition.put("minZoom", 10);
        definition.put("maxZoom", 12.0);

        // The created region comes back as JSON text carrying id 1, the metadata name and the
        // north-east bounds corner.
        String created = (String) call("downloadOfflineRegion", 4, definition, Collections.singletonMap("name", "Cairo")).get(0);
        assertTrue(created, created.contains("\"id\":1") && created.contains("\"name\":\"Cairo\"") && created.contains("[30.1,31.3]"));
        // The download reports start and then success as status events.
        assertEquals(Arrays.asList("start", "success"), events);
        assertTrue(((String) call("getListOfRegions").get(0)).contains("\"name\":\"Cairo\""));
        assertTrue(((String) call("updateOfflineRegionMetadata", 1, Collections.singletonMap("name", "Giza")).get(0)).contains("\"name\":\"Giza\""));
        // A successful delete replies with a null value. Deleting the same id again gives a
        // NOT_FOUND reply that names the id, with null details.
        assertEquals(Collections.singletonList(null), call("deleteOfflineRegion", 1));
        assertEquals(Collections.singletonList("[]"), call("getListOfRegions"));
        assertEquals(Arrays.asList("NOT_FOUND", "There's no region with id 1", null), call("deleteOfflineRegion", 1));
    }

    @Test
    public void limitsRefuseNegativesAndAcceptZero() {
        OfflineManager manager = OfflineManager.Companion.getInstance(context);
        // Negative limits are refused with INVALID_ARGUMENT and a message quoting the value. Zero
        // is accepted and stored on the shared OfflineManager instance.
        assertEquals(Arrays.asList("INVALID_ARGUMENT", "limit must be >= 0 (got -1)", null), call("setOfflineTileCountLimit", -1));
        assertEquals(Collections.singletonList(null), call("setOfflineTileCountLimit", 0));
        assertEquals(0, manager.tileCountLimit);
        assertEquals(Arrays.asList("INVALID_ARGUMENT", "bytes must be >= 0 (got -5)", null), call("setMaximumAmbientCacheSize", -5));
        assertEquals(Collections.singletonList(null), call("setMaximumAmbientCacheSize", 0));
        assertEquals(0, manager.ambientCacheSize);
    }

    @Test
    public void offlineModeSwitchesTheConnectivityOverride() {
        ConnectivityReceiver receiver = ConnectivityReceiver.instance(context);
        // true forces the connectivity override to FALSE and notifies "not connected". false
        // clears the override to null and notifies "connected".
        assertEquals(Collections.singletonList(null), call("setOffline", true));
        assertEquals(Boolean.FALSE, receiver.connected);
        assertEquals(false, receiver.notifiedConnected);
        call("setOffline", false);
        assertNull(receiver.connected);
        assertEquals(true, receiver.notifiedConnected);
    }

    @Test
    public void databasePathIsInTheAppFiles() {
        // The path is mbgl-offline.db under the app's files directory, returned as an absolute
        // path.
        assertEquals(Collections.singletonList(new File(context.getFilesDir(), "mbgl-offline.db").getAbsolutePath()), call("getOfflineDatabasePath"));
    }

    @Test
    public void unknownFailureComesBackAsEnvelope() {
        // An exception with no mapped code becomes a reply of simple class name, toString text,
        // and details starting with the cause and stack trace.
        List reply = call("mergeOfflineRegions", "/no/such.db");
        assertEquals("IllegalArgumentException", reply.get(0));
        assertEquals("java.lang.IllegalArgumentException: Secondary database does not exist: /no/such.db", reply.get(1));
        assertTrue(((String) reply.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    }

    @Test
    public void throwingHandlerIsAnsweredWithNull() {
        // out starts non-null, so assertNull proves a reply did arrive. A non-boolean argument
        // makes the handler fail, and the reply is null instead of an error list.
        List[] out = {Collections.emptyList()};
        new BasicMessageChannel(messenger, MapLibreManager.PREFIX + "setOffline", MessageCodecs.STANDARD).send(Arrays.asList("yes"), reply -> out[0] = (List) reply);
        assertNull(out[0]);
    }

    @Test
    public void byteArrayMediaSourceReadsUpToItsEnd() {
        ByteArrayMediaDataSource source = new ByteArrayMediaDataSource(new byte[]{1, 2, 3});
        byte[] buffer = new byte[4];
        // Reading 3 bytes from position 1 finds only 2 left (positions 1 and 2). They go into
        // buffer[1] and buffer[2], leaving buffer[0] and buffer[3] untouched. Position 3 equals
        // the length, so the next read returns -1.
        assertEquals(2, source.readAt(1, buffer, 1, 3));
        assertEquals(Arrays.asList((byte) 0, (byte) 2, (byte) 3, (byte) 0), Arrays.asList(buffer[0], buffer[1], buffer[2], buffer[3]));
        assertEquals(-1, source.readAt(3, buffer, 0, 1));
    }
}
