/*
 * Covers the preferences file format and the code around it. The writer must produce exactly the
 * expected protobuf bytes for every value type, and the reader must rebuild the same map and
 * refuse damaged input with specific messages. WorkTask kinds 7, 10 and 11 must open legacy prefs,
 * resolve the datastore file path and pass settings through. The async setString API is run
 * through a plain Continuation and its file is read back, and the collection kinds that AppUtils
 * hands out are checked. All files live in the Robolectric application's files directory and are
 * reused by name.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesFileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes values to test.preferences_pb through writePreferences, which returns Unit; the raw
     * Map type lets a test pass an unsupported value.
     */
    private File write(Map values) throws IOException {
        File file = new File(context.getFilesDir(), "test.preferences_pb");
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertSame(Unit.INSTANCE, AppUtils.writePreferences(new PreferencesMap(values, false), new OutputSink(out)));
        }
        return file;
    }

    /**
     * Writes raw bytes to a separate file and parses them, so a test can feed hand-built or
     * malformed encodings.
     */
    private Map read(byte[] bytes) throws IOException {
        File file = new File(context.getFilesDir(), "raw.preferences_pb");
        Files.write(file.toPath(), bytes);
        return AppUtils.readPreferences(new FileInputStream(file)).asMap();
    }

    private static PreferenceKey key(String name) {
        return new PreferenceKey(name);
    }

    // One entry of the file's map (field 1): the key (field 1) and its Value message (field 2).
    private static void entry(ByteArrayOutputStream out, char key, int... value) {
        // The outer map field's tag, then the entry length as a single byte: 5 counts the key tag,
        // key length, key char, Value tag and Value length, plus the Value body, so an entry must
        // stay under 128 bytes.
        out.write(0x0A);
        out.write(5 + value.length);
        // The key field takes tag 0x0A and length 1, so each key must be a single char below 0x80.
        out.write(0x0A);
        out.write(1);
        out.write(key);
        // Field 2 holds the Value; value[0] is the Value's own tag, built as field << 3 | wire
        // type.
        out.write(0x12);
        out.write(value.length);
        for (int b : value) {
            out.write(b);
        }
    }

    @Test
    public void preferencesFileHasTheFormatsFieldsAndReadsBackWithEveryValueType() throws IOException {
        Map values = new LinkedHashMap();
        values.put(key("b"), false);
        values.put(key("f"), 1.5f);
        values.put(key("i"), -7);
        values.put(key("l"), 1L << 40);
        // "ü" takes two UTF-8 bytes, so the string's length prefix must count bytes, not chars.
        values.put(key("s"), "ü");
        values.put(key("t"), Set.of("a"));
        values.put(key("d"), -2.25d);
        // A byte[] compares by identity, so this entry is checked apart from the map comparison
        // below.
        values.put(key("y"), new byte[] {1, -1});
        // Value: boolean 1, float 2, integer 3, long 4, string 5, string_set 6, double 7, bytes 8.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        entry(expected, 'b', 1 << 3, 0);
        // Float uses wire type 5 with four little-endian bytes, double uses 1 with eight, and
        // varint types use 0; strings, sets and bytes use 2 with a length prefix.
        entry(expected, 'f', 2 << 3 | 5, 0, 0, 0xC0, 0x3F);
        // A negative int32 takes ten varint bytes rather than five, as protobuf encodes it
        // sign-extended.
        entry(expected, 'i', 3 << 3, 0xF9, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01);
        entry(expected, 'l', 4 << 3, 0x80, 0x80, 0x80, 0x80, 0x80, 0x20);
        entry(expected, 's', 5 << 3 | 2, 2, 0xC3, 0xBC);
        // The set is a nested message whose repeated field 1 holds "a", which explains the inner
        // tag and the two lengths.
        entry(expected, 't', 6 << 3 | 2, 3, 1 << 3 | 2, 1, 'a');
        entry(expected, 'd', 7 << 3 | 1, 0, 0, 0, 0, 0, 0, 0x02, 0xC0);
        entry(expected, 'y', 8 << 3 | 2, 2, 1, 0xFF);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(write(values).toPath()));
        // Reading parses the expected bytes, not the written file, so the reader is checked
        // against the format apart from the writer.
        Map read = new LinkedHashMap(read(expected.toByteArray()));
        assertArrayEquals(new byte[] {1, -1}, (byte[]) read.remove(key("y")));
        values.remove(key("y"));
        assertEquals(values, read);
        // A bytes field of length 0 (tag 0x42 is field 8, wire type 2) reads back as the shared
        // EmptyArrays.BYTES instance, not as a fresh array.
        assertSame(EmptyArrays.BYTES, read(new byte[] {0x0A, 7, 0x0A, 1, 'e', 0x12, 2, 0x42, 0}).get(key("e")));
        // An empty file reads as an empty map.
        assertTrue(read(new byte[0]).isEmpty());
    }

    @Test
    public void unreadableFilesAndUnsupportedValuesFail() throws IOException {
        // The outer entry claims 9 bytes but only one follows.
        expect(PreferencesException.class, "Unable to parse preferences proto.", () -> read(new byte[] {0x0A, 9, 1}));
        // An entry that holds only its key and no Value is refused.
        expect(PreferencesException.class, "Value not set.", () -> read(new byte[] {0x0A, 3, 0x0A, 1, 'a'}));
        // The Value's only field is 9 (tag 0x48), outside the eight known cases, so no case gets
        // set.
        expect(PreferencesException.class, "Value case is null.", () -> read(new byte[] {0x0A, 7, 0x0A, 1, 'a', 0x12, 2, 0x48, 1}));
        // The writer refuses any value type outside the eight it encodes.
        expect(IllegalStateException.class, "PreferencesSerializer does not support type: java.lang.Object", () -> write(Map.of(key("a"), new Object())));
        // Opening the stream truncated the file, and the failed write left it empty.
        assertEquals(0, new File(context.getFilesDir(), "test.preferences_pb").length());
    }

    @Test
    public void workTasksOpenLegacyPrefsCheckTheFileAndPassSettings() {
        ContextHolder holder = new ContextHolder();
        // Kind 7 reads the holder's context, a lateinit property, so it fails until the context is
        // set.
        expect(IllegalStateException.class, "lateinit property context has not been initialized", () -> new WorkTask(7, holder).run());
        holder.context = context;
        assertTrue(new WorkTask(7, holder).run() instanceof SharedPreferences);

        // Kind 10 resolves the path as the files dir, then datastore/, then the name plus
        // .preferences_pb.
        File file = (File) new WorkTask(10, new TrackUploadTask(context, 6, "store")).run();
        assertEquals(new File(context.getFilesDir(), "datastore/store.preferences_pb").getAbsolutePath(), file.getPath());
        // A dotted name is kept as it is; only the suffix is appended.
        assertEquals("a.b.preferences_pb", ((File) new WorkTask(10, new TrackUploadTask(context, 6, "a.b")).run()).getName());
        SettingsRecord record = new SettingsRecord();
        // Kind 11 returns its argument unchanged.
        assertSame(record, new WorkTask(11, record).run());
    }

    @Test
    public void asyncSetStringStoresTheValueAndResumesTheCaller() throws Exception {
        CountDownLatch done = new CountDownLatch(2);
        ArrayList<Object> results = new ArrayList<>();
        // Counts down once per resumed call, so the latch reaching zero means both setString calls
        // have finished.
        Continuation completion = new Continuation() {
            public CoroutineContext getContext() {
                return EmptyContexts.INSTANCE;
            }

            public void resumeWith(Object result) {
                results.add(result);
                done.countDown();
            }
        };
        SharedPreferencesAsyncApiRegistrar api = new SharedPreferencesAsyncApiRegistrar(context);
        // setString suspends instead of finishing inline, so its result arrives later through
        // resumeWith; hence the latch.
        assertSame(SuspendContinuation.SUSPENDED, api.setString("k", "v", null, completion));
        api.setString("k2", "w", null, completion);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of(Unit.INSTANCE, Unit.INSTANCE), results);
        // The async API writes to the FlutterSharedPreferences datastore file, which the same
        // reader can parse.
        File file = new File(context.getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb");
        Map stored = AppUtils.readPreferences(new FileInputStream(file)).asMap();
        assertEquals(Map.of(key("k"), "v", key("k2"), "w"), stored);
    }

    @Test
    public void collectionKindsAndReplyApply() {
        // The argument picks the collection: kind 19 gives a LinkedHashSet and kind 21 a
        // ConcurrentHashMap.
        assertTrue(new AppUtils(19).newCollection() instanceof LinkedHashSet);
        assertTrue(new AppUtils(21).newCollection() instanceof ConcurrentHashMap);
        Object[] reply = {"none"};
        // Kind 15 passes the null input to the reply, which overwrites the "none" sentinel.
        new AppUtils(15).apply(null, value -> reply[0] = value);
        assertEquals(null, reply[0]);
    }

    interface Call {
        Object run() throws Exception;
    }

    /**
     * Passes only if the call throws the given type with a message containing the text. On a
     * normal return, fail's AssertionError is caught as well, but since it is not the expected
     * type the assertTrue still fails.
     */
    private static void expect(Class<? extends Throwable> type, String message, Call call) {
        try {
            call.run();
            fail("no " + type.getSimpleName());
        } catch (Throwable th) {
            assertTrue(th.toString(), type.isInstance(th) && th.getMessage().contains(message));
        }
    }
}
