/*
 * One RouteCallback type whose run performs a different job chosen by kind, casting payload to
 * whatever that job needs. The jobs are traffic report and grid fetches around a point or box,
 * speed-limit matching along a route, cache eviction, connection pings, preference and file
 * lookups, and plain pass-throughs. The caller must pair each kind with the payload type its case
 * casts to, or run fails with ClassCastException. The second constructor always selects kind 8
 * with the box as payload. Any throwable, checked ones included, leaves run unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WorkTask implements RouteCallback {
    public final int kind;
    public final Object payload;

    public WorkTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public WorkTask(NavigationScreen navigationScreen, BoundingBox boundingBox) {
        this.kind = 8;
        this.payload = boundingBox;
    }

    @Override
    public final Object run() {
        try {
            int i = this.kind;
            Object obj = null;
            switch (i) {
                case 0: {
                    GeoPoint geoPoint = (GeoPoint) this.payload;
                    ExecutorService executorService = BackgroundExecutor.EXECUTOR;
                    // The query box reaches 0.06 degrees either side of the point, in longitude,
                    // latitude, longitude, latitude order; a point at longitude 10 and latitude 50
                    // gives bounds of about 9.94, 49.94, 10.06 and 50.06, joined by commas.
                    return ResponseParser.parseReports(BackgroundExecutor.fetchBody("https://traffic.example/v1/reports?bbox=" + CollectionUtils.joinToString(ArrayUtilsKt.toList(new Double[]{Double.valueOf(geoPoint.longitude - 0.06d), Double.valueOf(geoPoint.latitude - 0.06d), Double.valueOf(geoPoint.longitude + 0.06d), Double.valueOf(geoPoint.latitude + 0.06d)}), ",", null, null, new ToStringFunction(0), 30)));
                }
                case 1:
                    ((FullyDrawnReporter) this.payload).reportFullyDrawn();
                    return null;
                case 2: {
                    File file = (File) this.payload;
                    synchronized (FileCache.LOCK) {
                        // The entry is keyed by absolute path and is removed while holding the
                        // shared lock, so it doesn't race with other code that locks the same
                        // object.
                        FileCache.cache.remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                }
                case 3:
                    return ((MapLibreManager) this.payload).map;
                case 4:
                    try {
                        // lets the compiler accept the catch for an exception the callee throws undeclared
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        return (List) ((RouteCallback) this.payload).run();
                    } catch (SSLPeerUnverifiedException unused) {
                        return EmptyCollection.INSTANCE;
                    }
                case 5:
                    return (List) this.payload;
                case 6: {
                    ConnectionHandle connectionHandle = (ConnectionHandle) this.payload;
                    connectionHandle.getClass();
                    try {
                        // A failed ping closes the connection, using the protocol error code for
                        // both codes and passing the IOException along; the task still returns
                        // Unit.
                        connectionHandle.writer.ping(2, 0, false);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connectionHandle.close(errorCode, errorCode, e);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Context context = ((ContextHolder) this.payload).context;
                    if (context != null) {
                        // Returns the app's preferences file in private mode (0); a context that
                        // was never set is reported through throwUninitialized with the name
                        // context.
                        return context.getSharedPreferences("FlutterSharedPreferences", 0);
                    }
                    CertificateChainCleaner.throwUninitialized("context");
                    throw null;
                }
                case 8: {
                    BoundingBox boundingBox = (BoundingBox) this.payload;
                    Object result;
                    try {
                        ExecutorService executorService = BackgroundExecutor.EXECUTOR;
                        // A failed fetch or parse is caught and kept as a failure result rather
                        // than thrown, so the grid fetch below still runs; only a successful
                        // result becomes the first pair value, otherwise it stays null.
                        result = Result.constructor_impl(ResponseParser.parseReports(BackgroundExecutor.fetchBody("https://traffic.example/v1/reports?bbox=" + BackgroundExecutor.toBboxParam(boundingBox))));
                    } catch (Throwable th) {
                        result = Result.constructor_impl(new Result.Failure(th));
                    }
                    if (!Result.isFailure_impl(result)) {
                        obj = result;
                    }
                    ExecutorService executorService2 = BackgroundExecutor.EXECUTOR;
                    // The grid is fetched in every case, and an exception from it still leaves
                    // run.
                    return new ValuePair(obj, BackgroundExecutor.fetchTrafficGrid(boundingBox));
                }
                case 9: {
                    Route route = (Route) this.payload;
                    ExecutorService executorService3 = BackgroundExecutor.EXECUTOR;
                    route.getClass();
                    // only the first 150 km of the route are matched
                    ArrayList arrayList = new ArrayList();
                    // d is the running path length over the points kept so far; the point that
                    // crosses the limit is still added before the loop stops.
                    double d = 0.0d;
                    for (GeoPoint geoPoint2 : (List<GeoPoint>) route.points) {
                        if (!arrayList.isEmpty()) {
                            d += AppUtils.distance((GeoPoint) CollectionUtils.last(arrayList), geoPoint2);
                        }
                        arrayList.add(geoPoint2);
                        if (d > 150000.0d) {
                            break;
                        }
                    }
                    // Fewer than two points can't form a path to match, so an empty route or a
                    // single point returns an empty list without any request.
                    if (arrayList.size() < 2) {
                        return EmptyCollection.INSTANCE;
                    }
                    JSONObject jSONObject = new JSONObject();
                    StringBuilder sb = new StringBuilder();
                    long j = 0;
                    long j2 = 0;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        GeoPoint geoPoint3 = (GeoPoint) arrayList.get(index);
                        // Coordinates are scaled to millionths of a degree and rounded, so
                        // latitude 50.1234567 becomes 50123457; j and j2 start at zero, so the
                        // first point is encoded in full.
                        long latitudeE6 = MathUtils.roundToLong(geoPoint3.latitude * 1000000.0d);
                        long longitudeE6 = MathUtils.roundToLong(geoPoint3.longitude * 1000000.0d);
                        // polyline values are deltas against the previous point
                        PolylineEncoder.encodeValue(latitudeE6 - j, sb);
                        PolylineEncoder.encodeValue(longitudeE6 - j2, sb);
                        j2 = longitudeE6;
                        j = latitudeE6;
                    }
                    // The request asks for map-snapped matching of the encoded shape with auto
                    // costing, returning only each edge's speed limit and its begin and end
                    // indexes into the shape.
                    ValuePair sendRequest = BackgroundExecutor.request(8, "https://valhalla1.openstreetmap.de/trace_attributes", jSONObject.put("encoded_polyline", sb.toString()).put("costing", "auto").put("shape_match", "map_snap").put("filters", new JSONObject().put("action", "include").put("attributes", new JSONArray().put("edge.speed_limit").put("edge.begin_shape_index").put("edge.end_shape_index"))).toString());
                    int intValue = ((Number) sendRequest.first).intValue();
                    String str = (String) sendRequest.second;
                    // Any status outside 200 to 299 gives an empty list, and so does a response
                    // without an edges array.
                    if (intValue < 200 || intValue >= 300) {
                        return EmptyCollection.INSTANCE;
                    }
                    str.getClass();
                    JSONArray optJSONArray = new JSONObject(str).optJSONArray("edges");
                    if (optJSONArray == null) {
                        return EmptyCollection.INSTANCE;
                    }
                    // dArr[k] holds the path length from the first kept point to point k, with
                    // dArr[0] left at zero, so shape indexes can be turned into distances along
                    // the route.
                    double[] dArr = new double[arrayList.size()];
                    double d2 = 0.0d;
                    for (int i2 = 1; i2 < arrayList.size(); i2++) {
                        int i3 = i2 - 1;
                        d2 += AppUtils.distance((GeoPoint) arrayList.get(i3), (GeoPoint) arrayList.get(i2));
                        dArr[i2] = d2;
                    }
                    ArrayList arrayList2 = new ArrayList();
                    int length = optJSONArray.length();
                    for (int i4 = 0; i4 < length; i4++) {
                        JSONObject jSONObject2 = optJSONArray.getJSONObject(i4);
                        double optDouble = jSONObject2.optDouble("speed_limit", 0.0d);
                        if (optDouble > 0.0d && optDouble <= 200.0d && jSONObject2.has("begin_shape_index") && jSONObject2.has("end_shape_index")) {
                            // Edges without a limit or above 200, or missing either index, were
                            // skipped above; indexes past the last kept point are clamped to it so
                            // dArr is never read out of range, and an edge of zero or negative
                            // length is dropped.
                            double d3 = dArr[MathUtils.coerceAtMost(jSONObject2.getInt("begin_shape_index"), arrayList.size() - 1)];
                            double d4 = dArr[MathUtils.coerceAtMost(jSONObject2.getInt("end_shape_index"), arrayList.size() - 1)];
                            if (d4 <= d3) {
                                continue;
                            } else {
                                // extend the previous segment when it has the same limit and adjoins this one
                                RouteSegment routeSegment = (RouteSegment) CollectionUtils.lastOrNull(arrayList2);
                                // Adjoining means the new start lies within 2 metres of the
                                // previous end: a segment from 0 to 500 at limit 50, followed by
                                // an edge from 501 to 800 at 50, becomes one segment from 0 to
                                // 800.
                                if (routeSegment != null && routeSegment.speedLimit == optDouble && Math.abs(d3 - routeSegment.end) < 2.0d) {
                                    arrayList2.set(arrayList2.size() - 1, new RouteSegment(routeSegment.start, d4, optDouble));
                                } else {
                                    arrayList2.add(new RouteSegment(d3, d4, optDouble));
                                }
                            }
                        }
                    }
                    return arrayList2;
                }
                case 10: {
                    File file2 = (File) ((TrackUploadTask) this.payload).getFile();
                    String name = file2.getName();
                    name.getClass();
                    // The extension is everything after the last dot, so a.b.preferences_pb
                    // yields preferences_pb; a name with no dot yields an empty extension.
                    int indexOf$default = name.lastIndexOf('.');
                    String substring = indexOf$default != -1 ? name.substring(indexOf$default + 1, name.length()) : "";
                    if (substring.equals("preferences_pb")) {
                        // Only a matching file is returned, as its absolute file; any other name
                        // throws IllegalStateException.
                        return file2.getAbsoluteFile();
                    }
                    Log2.warn("File extension for file: ", file2, " does not match required extension for Preferences file: preferences_pb");
                    return null;
                }
                case 11:
                    return (SettingsRecord) this.payload;
                default: {
                    ShareInfo shareInfo = (ShareInfo) this.payload;
                    // The activity is preferred as the context, and the plain context is used only
                    // when no activity is set; the result is its package name plus the share
                    // provider suffix.
                    Context context2 = (Activity) shareInfo.activity;
                    if (context2 == null) {
                        context2 = (Context) shareInfo.context;
                    }
                    return context2.getPackageName() + ".flutter.share_provider";
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
