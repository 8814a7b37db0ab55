/*
 * Plans driving routes and talks to a reports backend over HTTP, all with blocking calls meant to
 * run on a fixed three-thread pool. computeRoute first fetches live reports for the trip's
 * bounding box, keeping the caller's features if that fails. It turns closures into avoided points
 * and asks the Valhalla server for routes, dropping constraints step by step when no route exists.
 * It falls back to the public OSRM router on other errors, then scores and sorts the routes
 * against a traffic grid. Every HTTP call goes through httpRequest, which returns a status and
 * body pair, and checked exceptions pass through unchecked via rethrow.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundExecutor {

    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread rather than on a
     * pool thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a write from one pool thread is visible to other threads without locking.
     */
    public static volatile long lastFetchTime = 0;

    /**
     * Sends the report as JSON with the token as a Bearer header and returns the raw status and
     * body pair without checking the status.
     */
    public static ValuePair postReport(ReportInput type, GeoPoint point, String token) throws JSONException {
        return httpRequest("https://reports-api.example/v1/reports", "POST",
                new JSONObject().put("type", type.code).put("lat", point.latitude).put("lng", point.longitude).toString(), token);
    }

    public static RouteResult computeRoute(
            RouteOptions ro,
            GeoPoint origin,
            GeoPoint destination,
            Double bearingDeg,
            List<MapFeature> features,
            boolean isAlternatives) {
        try {
            // The box covers only the two endpoints, and both the report fetch and the traffic
            // fetch below are skipped when it comes back null.
            BoundingBox requestBbox = RouteUtils.boundingBoxOf(ArrayUtilsKt.toList(new GeoPoint[]{origin, destination}));

            final List<MapFeature> currentFeatures;
            if (requestBbox != null) {
                Object constructor_impl;
                try {
                    constructor_impl = Result.constructor_impl(ResponseParser.parseReports(fetchBody("https://reports-api.example/v1/reports?bbox=" + toBboxParam(requestBbox))));
                } catch (Throwable th) {
                    constructor_impl = Result.constructor_impl(new Result.Failure(th));
                }
                // Any failure, whether network, HTTP status or parsing, yields null here, so the
                // caller-supplied features are used instead of failing the route.
                currentFeatures = (List) (Result.isFailure_impl(constructor_impl) ? null : constructor_impl);
            } else {
                currentFeatures = null;
            }

            List<MapFeature> list = currentFeatures != null ? currentFeatures : features;

            ArrayList<MapFeature> avoidFeatures = new ArrayList<>();
            for (MapFeature mapFeature : list) {
                if (mapFeature.typeName.equals("closure")) {
                    GeoPoint geoPoint = mapFeature.location;
                    // Only "closure" features farther than 80 from both endpoints are avoided, so
                    // a closure right at the start or goal cannot make the trip unroutable.
                    if (AppUtils.distance(origin, geoPoint) > 80.0 && AppUtils.distance(destination, geoPoint) > 80.0) {
                        avoidFeatures.add(mapFeature);
                    }
                }
            }
            ArrayList<GeoPoint> avoidPoints = new ArrayList<>(CollectionUtils.sizeOrDefault(avoidFeatures));
            for (MapFeature mapFeature2 : avoidFeatures) {
                avoidPoints.add(mapFeature2.location);
            }

            // Retry with fewer constraints while no route is found.
            ArrayList<ValuePair> avoidanceSequence = new ArrayList<>();
            avoidanceSequence.add(new ValuePair(avoidPoints, bearingDeg));
            // With a bearing and avoided points the sequence is (avoid, bearing), (avoid, none),
            // (none, none). With only a bearing it is (none, bearing), (none, none). With neither
            // it is the single unconstrained attempt.
            if (bearingDeg != null && !avoidPoints.isEmpty()) {
                avoidanceSequence.add(new ValuePair(avoidPoints, null));
            }
            if (bearingDeg != null || !avoidPoints.isEmpty()) {
                avoidanceSequence.add(new ValuePair(EmptyCollection.INSTANCE, null));
            }

            List<Route> routes = null;
            try {
                boolean found = false;
                for (ValuePair pair : avoidanceSequence) {
                    try {
                        routes = requestValhallaRoute(ro, origin, destination, (Double) pair.second, (List) pair.first, isAlternatives);
                        found = true;
                        break;
                    } catch (NoRouteException e) {
                        // The identity check means only a NoRouteException on the final, least
                        // constrained attempt escapes. Earlier ones just move on to the next
                        // entry.
                        if (pair == avoidanceSequence.get(avoidanceSequence.size() - 1)) {
                            throw e;
                        }
                    }
                }
                if (!found) {
                    throw new NoRouteException();
                }
            } catch (NoRouteException e) {
                // A genuine "no route" result is passed on and never sent to the fallback router.
                // Only other failures reach the OSRM request below.
                throw e;
            } catch (Exception e) {
                String str;
                if (bearingDeg == null) {
                    str = "";
                } else {
                    // The bearing is normalized into 0..359. For example, -30.4 rounds to -30, -30
                    // % 360 is -30, and (-30 + 360) % 360 gives 330.
                    str = StringUtils.surround((MathUtils.roundToInt(bearingDeg.doubleValue()) % 360 + 360) % 360, "&bearings=", ",60;");
                }
                routes = ResponseParser.parseRoutes(fetchBody("https://router.project-osrm.org/route/v1/driving/" + formatCoord(origin.longitude) + "," + formatCoord(origin.latitude) + ";" + formatCoord(destination.longitude) + "," + formatCoord(destination.latitude) + "?overview=full&geometries=geojson&steps=true&alternatives=" + isAlternatives + str));
            }

            TrafficGrid trafficGrid = null;
            if (requestBbox != null) {
                Object constructor_impl;
                try {
                    constructor_impl = Result.constructor_impl(fetchTrafficGrid(requestBbox));
                } catch (Throwable th) {
                    constructor_impl = Result.constructor_impl(new Result.Failure(th));
                }
                trafficGrid = (TrafficGrid) (Result.isFailure_impl(constructor_impl) ? null : constructor_impl);
            }
            if (trafficGrid == null) {
                // Used when there is no bounding box or the traffic fetch fails, and it has the
                // same cell size that fetchTrafficGrid uses when the response gives none.
                trafficGrid = new TrafficGrid(1.5E-3d);
            }
            final List<Route> currentRoutes = routes;
            final TrafficGrid currentTrafficGrid = trafficGrid;

            ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(currentRoutes));
            for (Route route : currentRoutes) {
                // Each route is scored against the full feature list, not just the avoided
                // closures, so every report can affect the score.
                arrayList3.add(RouteUtils.scoreRoute(route, list, currentTrafficGrid, 0.0d));
            }
            SortComparator sortComparator = new SortComparator(2);
            List list2 = CollectionUtils.sortedWith(arrayList3, new ComparatorFunction(1, sortComparator));
            return new RouteResult(list2, list, currentTrafficGrid);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void submitTask(RouteCallback callback, ChannelFunction channelFunction) {
        // The task is queued on the shared pool, so at most three such tasks run at once and the
        // rest wait in order.
        RouteTask runnable = new RouteTask(callback, 0, channelFunction);
        EXECUTOR.execute(runnable);
    }

    public static String registerRider(PrefsHolder prefsHolder) throws JSONException {
        // Flag 8 sets neither the GET bit nor the no-body bit, so this is a POST of "{}" without
        // an Authorization header.
        ValuePair pair = request(8, "https://reports-api.example/v1/riders", "{}");
        int intValue = ((Integer) pair.first).intValue();
        String str = (String) pair.second;
        if (intValue < 200 || intValue >= 300) {
            Log2.fail("\u0645\u0627 \u0642\u062f\u0631\u0646\u0627 \u0646\u0633\u062c\u0651\u0644 \u0627\u0644\u062c\u0647\u0627\u0632");
            return null;
        }
        // getString throws JSONException if the 2xx body has no "token" field. The getClass calls
        // that follow throw NullPointerException on a null value before anything is stored.
        String string = new JSONObject(str).getString("token");
        string.getClass();
        prefsHolder.getClass();
        ((SharedPreferences) prefsHolder.prefs).edit().putString("flutter.rider_token_v1", string).apply();
        return string;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked and erased, so T is inferred as RuntimeException at call sites and
        // checked exceptions pass through. The RuntimeException return type lets callers write
        // "throw rethrow(th)".
        throw (T) th;
    }

    public static String toBboxParam(BoundingBox boundingBox) {
        // The order is west, south, east, north joined with commas, for example
        // "31.1,30.0,31.3,30.1".
        return CollectionUtils.joinToString(ArrayUtilsKt.toList(new Double[]{boundingBox.west, boundingBox.south, boundingBox.east, boundingBox.north}), ",", null, null, new ToStringFunction(1), 30);
    }

    public static ValuePair request(int i, String str, String str2) {
        // The bit flags choose the request: bit 2 selects GET over POST, and bit 4 drops the body.
        // For example, 14 has both bits and gives a GET with no body, while 8 has neither and
        // gives a POST with str2.
        return httpRequest(str, (i & 2) != 0 ? "GET" : "POST", (i & 4) != 0 ? null : str2, null);
    }

    public static ValuePair httpRequest(String str, String str2, String str3, String str4) {
        try {
            InputStream inputStream;
            str2.getClass();
            URLConnection connection = new URL(Endpoints.resolve(str)).openConnection();
            connection.getClass();
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            try {
                httpURLConnection.setRequestMethod(str2);
                // The connect timeout is 10 s and the read timeout 12 s. A timeout escapes as an
                // exception, not as a status.
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(12000);
                httpURLConnection.setRequestProperty("User-Agent", "mego/1.4 (Android Auto)");
                httpURLConnection.setRequestProperty("Accept", "application/json");
                if (str4 != null) {
                    httpURLConnection.setRequestProperty("Authorization", "Bearer " + str4);
                }
                if (str3 != null) {
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        // The stream is closed on success. On failure, closeFinally runs with the
                        // original throwable, which is then rethrown.
                        outputStream.write(str3.getBytes(Encodings.DEFAULT));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            Closeables.closeFinally(outputStream, th);
                            throw th2;
                        }
                    }
                    outputStream.close();
                }
                int responseCode = httpURLConnection.getResponseCode();
                if (200 <= responseCode ? responseCode < 300 : false) {
                    inputStream = httpURLConnection.getInputStream();
                } else {
                    // A non-2xx response is read from the error stream, so callers get both the
                    // status and the server's error body instead of an exception.
                    inputStream = httpURLConnection.getErrorStream();
                }
                String text;
                if (inputStream == null) {
                    // getErrorStream may return null when the server sent no body, and that case
                    // becomes an empty string.
                    text = "";
                } else {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Encodings.DEFAULT), 8192);
                    try {
                        StringWriter writer = new StringWriter();
                        char[] buffer = new char[8192];
                        // Reads in 8192-char chunks until read returns -1, building the whole body
                        // in memory.
                        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                            writer.write(buffer, 0, read);
                        }
                        text = writer.toString();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            Closeables.closeFinally(reader, th);
                            throw th2;
                        }
                    }
                    reader.close();
                }
                ValuePair pair = new ValuePair(Integer.valueOf(responseCode), text);
                // disconnect runs on both the success path and the failure path, so the connection
                // is always released.
                httpURLConnection.disconnect();
                return pair;
            } catch (Throwable th3) {
                httpURLConnection.disconnect();
                throw th3;
            }
        } catch (Throwable th4) {
            throw rethrow(th4);
        }
    }

    public static String formatCoord(double d) {
        // Locale.US keeps the decimal point as '.', whatever the device locale is. For example,
        // 31.2 becomes "31.200000".
        return String.format(Locale.US, "%.6f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

    public static String fetchBody(String str) {
        // Flag 14 means a GET with no body and no token.
        ValuePair pair = request(14, str, null);
        int intValue = ((Integer) pair.first).intValue();
        String str2 = (String) pair.second;
        if (intValue >= 200 && intValue < 300) {
            return str2;
        }
        String str3 = "HTTP ";
        // On a non-2xx status, Log2.fail throws IllegalStateException with "HTTP " and the
        // status.
        Log2.fail(StringUtils.withPrefix(intValue, str3));
        return null;
    }

    public static ArrayList<Route> requestValhallaRoute(RouteOptions ro, GeoPoint from, GeoPoint to, Double bearing, List<GeoPoint> avoid, boolean alternates) throws NoRouteException {
        try {
            boolean highways = ro.useHighways;
            boolean tolls = ro.useTolls;
            boolean ferry = ro.useFerry;
            boolean unpaved = ro.excludeUnpaved;

            JSONObject fromObj = new JSONObject().put("lat", from.latitude).put("lon", from.longitude).put("type", "break");
            if (bearing != null) {
                // Uses the same 0..359 normalization as the OSRM bearing, and the 60-degree
                // tolerance matches the ",60" sent to OSRM.
                fromObj.put("heading", (MathUtils.roundToInt(bearing.doubleValue()) % 360 + 360) % 360);
                fromObj.put("heading_tolerance", 60);
            }
            JSONObject body = new JSONObject()
                .put("locations", new JSONArray()
                    .put(fromObj)
                    .put(new JSONObject().put("lat", to.latitude).put("lon", to.longitude).put("type", "break")))
                .put("costing", "auto")
                .put("format", "osrm")
                .put("shape_format", "polyline6");

            if (alternates) body.put("alternates", 2);

            // Each option that is set adds a zero preference, or exclude_unpaved=true, under
            // costing_options.auto. With none set, the costing_options field is left out entirely.
            if (highways || tolls || ferry || unpaved) {
                JSONObject opts = new JSONObject();
                if (highways) opts.put("use_highways", 0.0);
                if (tolls) opts.put("use_tolls", 0.0);
                if (ferry) opts.put("use_ferry", 0.0);
                if (unpaved) opts.put("exclude_unpaved", true);
                body.put("costing_options", new JSONObject().put("auto", opts));
            }
            if (!avoid.isEmpty()) {
                // A square of about 22 m around each avoided point.
                JSONArray polygons = new JSONArray();
                // Only the first 20 avoided points become polygons, which bounds the request size
                // however many closures there are.
                for (GeoPoint p : (List<GeoPoint>) CollectionUtils.take(avoid, 20)) {
                    // The longitude half-width grows as cos(lat) shrinks. At latitude 60, cos is
                    // 0.5, so dLng = 22 / (0.5 * 111320), about 0.000395. The latitude half-height
                    // is a fixed constant.
                    double dLng = 22.0d / (Math.cos(Math.toRadians(p.latitude)) * 111320.0d);
                    JSONArray ring = new JSONArray();
                    // The corners go (-1,-1), (1,-1), (1,1), (-1,1) and repeat the first, so each
                    // ring is closed. Points are written as [lng, lat].
                    for (ValuePair pair : (List<ValuePair>) ArrayUtilsKt.toList(new ValuePair[]{
                        new ValuePair(-1, -1), new ValuePair(1, -1), new ValuePair(1, 1), new ValuePair(-1, 1),
                        new ValuePair(-1, -1),})) {
                        ring.put(new JSONArray()
                            .put(p.longitude + (((Number) pair.first).intValue() * dLng))
                            .put(p.latitude + (((Number) pair.second).intValue() * 0.0001976284584980237d)));
                    }
                    polygons.put(ring);
                }
                body.put("exclude_polygons", polygons);
            }
            body.getClass();
            ValuePair pair2 = request(8, "https://valhalla1.openstreetmap.de/route", body.toString());
            int status = ((Number) pair2.first).intValue();
            String bodyStr = (String) pair2.second;

            Object constructor_impl;
            try {
                constructor_impl = Result.constructor_impl(new JSONObject(bodyStr));
            } catch (Throwable th) {
                constructor_impl = Result.constructor_impl(new Result.Failure(th));
            }

            final JSONObject body2 = (JSONObject) (Result.isFailure_impl(constructor_impl) ? null : constructor_impl);
            // A body that is not valid JSON is treated as a plain HTTP failure, logged with the
            // status.
            if (body2 == null) {
                Log2.fail(StringUtils.withPrefix(status, "HTTP "));
                return null;
            }
            // Success needs both a 2xx status and a response code of "Ok". The strings are
            // compared with CertificateChainCleaner.areEqual, which accepts a missing code as an
            // empty string from optString.
            if (200 <= status && status < 300 && CertificateChainCleaner.areEqual(body2.optString("code"), "Ok")) {
                return ResponseParser.parseRoutes(bodyStr);
            }
            if (CertificateChainCleaner.areEqual(body2.optString("code"), "NoRoute") || CertificateChainCleaner.areEqual(body2.optString("code"), "NoSegment")) {
                // NoRoute and NoSegment are the only answers that trigger computeRoute's next,
                // less constrained attempt. Any other failure goes to the OSRM fallback instead.
                throw new NoRouteException();
            }
            Log2.fail(StringUtils.withPrefix(status, "HTTP "));
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static TrafficGrid fetchTrafficGrid(BoundingBox bbox) {
        try {
            TrafficGrid grid;
            String json = "https://reports-api.example/v1/traffic?bbox=" + toBboxParam(bbox);
            String response = fetchBody(json);
            response.getClass();
            JSONObject body = new JSONObject(response);
            // The cell size defaults to 0.0015 when the response omits "cell", and a missing
            // "data" array leaves the grid empty.
            grid = new TrafficGrid(body.optDouble("cell", 0.0015));
            JSONArray array = body.optJSONArray("data");
            if (array != null) {
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    int ci = obj.getInt("ci");
                    int cj = obj.getInt("cj");
                    int dir = obj.getInt("dir");
                    double kmh = obj.getDouble("kmh");
                    // The key packs ci, cj and dir into one long. For example, ci=1, cj=2, dir=3
                    // gives (200003 + 2) * 8 + 3 = 1600043. Keys stay distinct only while dir is
                    // in 0..7.
                    grid.cells.put(Long.valueOf((ci * 200003L + cj) * 8L + dir), Double.valueOf(kmh));
                }
            }
            return grid;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
