/*
 * Background jobs of the screens, chosen by kind. Kind 3 uploads the speed samples in second to
 * the reports API's traffic path and returns the status and body pair. Kind 5 searches places
 * for the text in first with one GET and returns them as a list of ResourceStrings. getFile is
 * the same run, for callers that expect a file.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrackUploadTask implements RouteCallback {
    public final Object first;
    public final int kind;
    public final Object second;

    public TrackUploadTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object run() {
        try {
            if (this.kind == 3) {
                JSONArray samples = new JSONArray();
                for (SpeedSample sample : (Collection<SpeedSample>) this.second) {
                    samples.put(new JSONObject().put("lat", sample.lat).put("lng", sample.lng).put("dir", sample.dir).put("kmh", sample.kmh));
                }
                return BackgroundExecutor.request(8, "https://reports-api.example/v1/traffic", new JSONObject().put("samples", samples).toString());
            }
            JSONArray array = new JSONArray(BackgroundExecutor.fetchBody("https://reports-api.example/v1/places?q=" + URLEncoder.encode(((String) this.first).trim(), "UTF-8")));
            ArrayList places = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                places.add(new ResourceStrings(obj.getString("title"), obj.optString("subtitle", ""), new GeoPoint(obj.getDouble("lat"), obj.getDouble("lng"))));
            }
            return places;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Object getFile() {
        return run();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
