package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;


import backendstub.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Jobs B1-B3 against the local stand-in server (stubs/backendstub).
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    // 4.4 km due north; the middle is 33.90, 35.50.
    static final GeoPoint A = new GeoPoint(33.88, 35.50);
    static final GeoPoint B = new GeoPoint(33.92, 35.50);
    BackendStandIn server;

    @Before
    public void start() throws Exception {
        server = BackendStandIn.start(0);
        System.setProperty("mego.backend", server.baseUrl());
    }

    @After
    public void stop() {
        System.clearProperty("mego.backend");
        server.stop();
    }

    static RouteResult route(GeoPoint from, GeoPoint to, boolean alternatives) {
        return BackgroundExecutor.computeRoute(new RouteOptions(false, false, false, false), from, to, null, EmptyCollection.INSTANCE, alternatives);
    }

    // Runs the job through submitTask and returns what reaches the main thread.
    static Object deliver(RouteCallback job) throws InterruptedException {
        Object[] box = new Object[1];
        BackgroundExecutor.submitTask(job, result -> box[0] = ((Result) result).value);
        for (int i = 0; i < 200 && box[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box[0];
    }

    @Test
    public void routesAreScoredAgainstUploadedTrafficAndSorted() throws Exception {
        // Riders crawl at 8 km/h all along the straight way (northbound, sector 0).
        ArrayList samples = new ArrayList();
        for (double lat = 33.88; lat <= 33.92; lat += 0.0005) {
            samples.add(new SpeedSample(lat, 35.50, 0, 8.0));
        }
        assertEquals(200, ((ValuePair) deliver(new TrackUploadTask(null, 3, samples))).first);

        List<Route> routes = route(A, B, true).routes;
        assertEquals(3, routes.size());
        Route last = routes.get(2);
        assertEquals("الطريق الرئيسي", last.viaName);
        assertTrue(last.trafficDelay > 1000.0);
        RouteSegment slow = (RouteSegment) last.segments.get(0);
        assertEquals(8.0, slow.speedLimit, 0.0);
        assertTrue(slow.end - slow.start > 4000.0);
        for (int i = 1; i < 3; i++) {
            assertTrue(routes.get(i - 1).duration + routes.get(i - 1).trafficDelay <= routes.get(i).duration + routes.get(i).trafficDelay);
        }
        Route best = routes.get(0);
        assertEquals("depart", ((RouteStep) best.steps.get(0)).type);
        assertEquals("ميّل يمين", ((RouteStep) best.steps.get(1)).instruction());
        assertEquals("arrive", ((RouteStep) best.steps.get(2)).type);
        assertEquals(best.distance, ((RouteStep) best.steps.get(0)).distance + ((RouteStep) best.steps.get(1)).distance, 1.0);
    }

    @Test
    public void closuresAreAvoidedAndRelaxedWhenTheyCoverTheWay() {
        GeoPoint from = new GeoPoint(33.88, 35.48);
        GeoPoint to = new GeoPoint(33.92, 35.52);
        server.addReport("closure", 33.90, 35.50);
        Route around = (Route) route(from, to, false).routes.get(0);
        assertFalse(around.tolled);
        assertEquals("turn", ((RouteStep) around.steps.get(1)).type);

        // The ways round (300 m either side of the closure) are closed too: the unconstrained
        // retry goes through it.
        for (double side : new double[]{90, -90}) {
            double b = Math.toRadians(AppUtils.bearing(from, to) + side);
            server.addReport("closure", 33.90 + 300 * Math.cos(b) / 111195.0, 35.50 + 300 * Math.sin(b) / (111195.0 * Math.cos(Math.toRadians(33.90))));
        }
        server.log.clear();
        Route through = (Route) route(from, to, false).routes.get(0);
        assertTrue(through.tolled);
        assertEquals(2, through.steps.size());
        List<String> routeCalls = new ArrayList<>();
        for (String line : server.log) {
            if (line.startsWith("POST /route ")) routeCalls.add(line);
        }
        assertEquals(2, routeCalls.size());
        assertTrue(routeCalls.get(0).contains("exclude_polygons"));
        assertFalse(routeCalls.get(1).contains("exclude_polygons"));
    }

    @Test
    public void fallsBackToOsrmWhenValhallaFails() {
        server.failValhalla = true;
        List<Route> routes = route(A, B, true).routes;
        assertEquals(3, routes.size());
        assertTrue(server.log.get(server.log.size() - 2).startsWith("GET /route/v1/driving/35.500000,33.880000;35.500000,33.920000?"));
        assertTrue(((Route) routes.get(0)).points.size() > 20);
    }

    @Test
    public void noRouteAtAllIsThrownWithoutFallback() {
        try {
            route(A, A, false);
            fail();
        } catch (Throwable e) {
            assertTrue(e instanceof NoRouteException);
        }
        assertFalse(server.log.toString().contains("/route/v1/driving"));
    }

    @Test
    public void riderRegistersAndReportIsPostedAndReadBack() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0);
        PrefsHolder holder = new PrefsHolder();
        holder.prefs = prefs;
        String token = BackgroundExecutor.registerRider(holder);
        assertEquals(token, prefs.getString("flutter.rider_token_v1", null));

        assertEquals(201, BackgroundExecutor.postReport(ReportInput.CAMERA, A, token).first);
        assertEquals(401, BackgroundExecutor.postReport(ReportInput.CAMERA, A, "stale").first);
        List<MapFeature> near = (List<MapFeature>) new WorkTask(0, new GeoPoint(33.9, 35.51)).run();
        assertEquals(1, near.size());
        assertEquals(ReportInput.CAMERA, StationRegistry.lookup(near.get(0).typeName));
        assertEquals(A, near.get(0).location);
    }

    @Test
    public void trafficGridAndReportsForTheBoxAhead() throws Exception {
        ArrayList samples = new ArrayList();
        samples.add(new SpeedSample(33.9, 35.5, 2, 20.0));
        samples.add(new SpeedSample(33.9, 35.5, 2, 30.0));
        new TrackUploadTask(null, 3, samples).run();
        server.addReport("police", 33.89, 35.49);

        ValuePair ahead = (ValuePair) new WorkTask(8, new BoundingBox(35.45, 33.85, 35.55, 33.95)).run();
        assertEquals(1, ((List) ahead.first).size());
        TrafficGrid grid = (TrafficGrid) ahead.second;
        assertEquals(0.0015, grid.cell, 0.0);
        assertEquals(25.0, grid.cells.get((22600L * 200003L + 23667L) * 8L + 2L), 1e-9);
    }

    @Test
    public void speedLimitsAlongTheRouteAreMergedIntoSegments() throws Exception {
        Route route = (Route) route(A, B, false).routes.get(0);
        List<RouteSegment> limits = (List<RouteSegment>) deliver(new WorkTask(9, route));
        assertEquals(3, limits.size());
        assertEquals(50.0, limits.get(0).speedLimit, 0.0);
        assertEquals(80.0, limits.get(1).speedLimit, 0.0);
        assertEquals(50.0, limits.get(2).speedLimit, 0.0);
        assertEquals(0.0, limits.get(0).start, 0.0);
        assertEquals(limits.get(0).end, limits.get(1).start, 0.0);
        assertEquals(route.distance, limits.get(2).end, 1.0);
    }

    @Test
    public void placeSearchAndFailedCalls() throws Exception {
        List<ResourceStrings> places = (List<ResourceStrings>) new TrackUploadTask(" صيدا ", 5, null).run();
        assertEquals("قلعة صيدا البحرية", places.get(0).title);
        assertTrue(((List) new TrackUploadTask("zzz", 5, null).run()).isEmpty());

        Object failure = deliver(() -> BackgroundExecutor.fetchBody("https://reports-api.example/v1/traffic?bbox=1,2"));
        assertEquals("HTTP 400", ((Result.Failure) failure).exception.getMessage());
    }
}
