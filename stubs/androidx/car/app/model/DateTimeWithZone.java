/*
 * Stand-in for the car host library's DateTimeWithZone (Android Auto is not rebuilt): a moment
 * and the time zone it is shown in.
 */
package androidx.car.app.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeWithZone {
    public final long timeSinceEpochMillis;
    public final TimeZone zone;

    public DateTimeWithZone(long timeSinceEpochMillis, TimeZone zone) {
        this.timeSinceEpochMillis = timeSinceEpochMillis;
        this.zone = zone;
    }

    public static DateTimeWithZone create(long timeSinceEpochMillis, TimeZone zone) {
        return new DateTimeWithZone(timeSinceEpochMillis, zone);
    }

    @Override
    public String toString() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ROOT);
        format.setTimeZone(zone);
        return format.format(new Date(timeSinceEpochMillis));
    }
}
