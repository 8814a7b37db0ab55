/*
 * Exercises Gson type adapters and factories: a number adapter, a calendar factory, an Object
 * factory with two modes, a factory matching by hierarchy, exact class or type token, and a
 * reflective allocator. Tests either register a factory on a GsonBuilder and round-trip JSON, or
 * call create directly. When a factory does not serve the requested type, create returns null, and
 * Gson then asks its other factories.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.maplibre.geojson.BoundingBox;
import org.maplibre.geojson.gson.BoundingBoxTypeAdapter;
import org.robolectric.RobolectricTestRunner;
import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class GsonAdaptersTest {
    private final Gson gson = new Gson();

    /**
     * Checks both the exception type and its exact message.
     */
    private static void assertFails(Class<? extends Throwable> type, String message, ThrowingRunnable run) {
        Throwable t = assertThrows(type, run);
        assertEquals(message, t.getMessage());
    }

    @Test
    public void numberFactoryReadsNumbersAndRefusesOtherTokens() {
        Gson g = new GsonBuilder().registerTypeAdapterFactory(NumberTypeAdapter.NUMBER_FACTORY).create();
        // The text "1.50" survives as written instead of becoming a double. A quoted "7" is still
        // read as a number, and JSON null reads as null.
        assertEquals("1.50", g.fromJson("1.50", Number.class).toString());
        assertEquals(7, g.fromJson("\"7\"", Number.class).intValue());
        assertNull(g.fromJson("null", Number.class));
        assertEquals("3.25", g.toJson(3.25, Number.class));
        // Other tokens are rejected, and the message names the token kind and the JSON path.
        assertFails(JsonSyntaxException.class, "Expecting number, got: BOOLEAN; at path $",
                () -> g.fromJson("true", Number.class));
        // The factory serves Number itself only, so a request for Integer gets null.
        assertNull(NumberTypeAdapter.NUMBER_FACTORY.create(g, TypeToken.get(Integer.class)));
        // Mode 1 is ToNumberPolicy.DOUBLE.
        Gson doubles = new GsonBuilder()
                .registerTypeAdapterFactory(new TypeAdapterFactoryImpl(new NumberTypeAdapter(1), 0)).create();
        // In this mode a JSON integer comes back as the Double 2.0.
        assertEquals(2.0, doubles.fromJson("2", Number.class));
    }

    @Test
    public void calendarFactoryServesOnlyCalendars() {
        TypeAdapterFactoryImpl factory = new TypeAdapterFactoryImpl(new CalendarTypeAdapter(), 1);
        // The factory's toString lists both Calendar and GregorianCalendar as served types.
        assertTrue(factory.toString().startsWith(
                "Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=unnamed.CalendarTypeAdapter@"));
        Gson g = new GsonBuilder().registerTypeAdapterFactory(factory).create();
        GregorianCalendar calendar = new GregorianCalendar(2024, 0, 2, 3, 4, 5);
        String json = g.toJson(calendar);
        // The calendar is written as six integer fields, with Calendar's zero-based month (0 is
        // January). Reading the JSON back gives an equal calendar.
        assertEquals("{\"year\":2024,\"month\":0,\"dayOfMonth\":2,\"hourOfDay\":3,\"minute\":4,\"second\":5}", json);
        assertEquals(calendar, g.fromJson(json, GregorianCalendar.class));
        assertNull(factory.create(g, TypeToken.get(Date.class)));
    }

    @Test
    public void objectFactoryServesOnlyObject() throws Exception {
        TypeAdapter doubles = new ObjectTypeAdapterFactory(1).create(gson, TypeToken.get(Object.class));
        // Mode 1 turns numbers nested in a generic Object into doubles (1 becomes 1.0), while mode
        // 2 keeps 1 printing as "1". Only Object is served; String gets null.
        assertEquals("{a=[1.0, x]}", doubles.fromJson("{\"a\":[1,\"x\"]}").toString());
        TypeAdapter lazy = new ObjectTypeAdapterFactory(2).create(gson, TypeToken.get(Object.class));
        assertEquals("{a=1}", lazy.fromJson("{\"a\":1}").toString());
        assertNull(new ObjectTypeAdapterFactory(1).create(gson, TypeToken.get(String.class)));
    }

    @Test
    public void hierarchyFactoryBuildsSubtypeAdapters() {
        TypeAdapter numbers = gson.getAdapter(Number.class);
        // Mode 1 matches Number and its subtypes. The wrapped adapter yields a LazilyParsedNumber,
        // so asking for Integer fails with a type-mismatch message instead of converting.
        AdapterFactory hierarchy = new AdapterFactory(Number.class, numbers, 1);
        assertTrue(hierarchy.toString().startsWith("Factory[typeHierarchy=java.lang.Number,adapter="));
        Gson g = new GsonBuilder().registerTypeAdapterFactory(hierarchy).create();
        assertEquals("5", g.fromJson("5", Number.class).toString());
        assertFails(JsonSyntaxException.class,
                "Expected a java.lang.Integer but was com.google.gson.internal.LazilyParsedNumber; at path $",
                () -> g.fromJson("5", Integer.class));

        // Mode 0 matches the exact class only: Number gets the same adapter instance back, and
        // Integer gets null.
        AdapterFactory exact = new AdapterFactory(Number.class, numbers, 0);
        assertSame(numbers, exact.create(gson, TypeToken.get(Number.class)));
        assertNull(exact.create(gson, TypeToken.get(Integer.class)));

        BoundingBoxTypeAdapter boxes = new BoundingBoxTypeAdapter();
        // Mode 2 matches by TypeToken and hands back the given adapter instance.
        AdapterFactory token = new AdapterFactory(TypeToken.get(BoundingBox.class), boxes, 2);
        assertSame(boxes, token.create(gson, TypeToken.get(BoundingBox.class)));
    }

    @Test
    public void allocatorRefusesNonInstantiableTypes() throws Exception {
        // Reads Unsafe's static theUnsafe field by reflection so that its allocateInstance method
        // and instance can be given to the allocator.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        ReflectiveAllocator allocator = new ReflectiveAllocator(
                Unsafe.class.getMethod("allocateInstance", Class.class), field.get(null));
        assertTrue(allocator.newInstance(StringBuilder.class) instanceof StringBuilder);
        // An interface cannot be allocated, and the failure is an AssertionError whose message
        // carries the reason.
        assertFails(AssertionError.class,
                "UnsafeAllocator is used for non-instantiable type: Interfaces can't be instantiated! Interface name: java.util.List",
                () -> allocator.newInstance(List.class));
        // An abstract class such as Number also yields a non-null refusal reason.
        assertNotNull(AlertSink.nonInstantiableReason(Number.class)); // abstract
    }
}
