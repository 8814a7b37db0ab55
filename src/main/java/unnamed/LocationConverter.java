/*
 * Turns a Location into the map the location plugin sends to Flutter.
 */
package unnamed;

import android.location.Location;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LocationConverter {
    public static Map toMessage(Location location) {
        // LinkedHashMap keeps insertion order, so the message lists latitude first and time last.
        LinkedHashMap message = new LinkedHashMap();
        message.put("latitude", location.getLatitude());
        message.put("longitude", location.getLongitude());
        // Accuracy, speed and bearing are floats and time is a long; each is cast so that every
        // value in the message is a double.
        message.put("accuracy", (double) location.getAccuracy());
        message.put("altitude", location.getAltitude());
        message.put("speed", (double) location.getSpeed());
        message.put("heading", (double) location.getBearing());
        message.put("time", (double) location.getTime());
        return message;
    }
}
