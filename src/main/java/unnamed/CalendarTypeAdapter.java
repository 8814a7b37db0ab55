/*
 * Calendar adapter: a Calendar is the JSON object {year, month, dayOfMonth, hourOfDay, minute,
 * second}, read back as a GregorianCalendar; JSON null stays null. gson's own Calendar adapter does
 * the work.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CalendarTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
        return TypeAdapters.CALENDAR.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        TypeAdapters.CALENDAR.write(out, (java.util.Calendar) value);
    }
}
