/*
 * Drives the car app through CarAppExample.Host, which plays the car host against a local server,
 * and checks what each screen shows, speaks and sends. The flows covered are search, route choice
 * with retry, starting guidance, cues and arrival, late permission, rerouting, reports, and ending
 * the trip. The last group builds a NavigationScreen directly on a synthetic 2 km route due north.
 * It feeds hand-made location fixes to test the guidance rules: where snapping is allowed, when
 * the car counts as off route, cue distances, and ETA colour bands. Most flow tests start from
 * guide(), which leaves a NavigationScreen on top of the screen stack.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;

import androidx.car.app.CarContext;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.DurationSpan;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// Jobs C1-C11 from the app's start, the host's part done by CarAppExample.Host, and the guidance rules.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed")
public class CarAppTest {
    CarAppExample.Host host;

    @After
    public void stop() {
        // The guidance-rule tests build no host, so host can be null here.
        if (host != null) {
            host.stop();
        }
    }

    CarAppExample.Host start() throws Exception {
        // The second flag is false only in the late-permission test, which grants
        // ACCESS_FINE_LOCATION by hand afterwards. Both flow paths start at the same coordinates.
        return host = new CarAppExample.Host(false, true, 33.8938, 35.5018);
    }

    List<String> spoken() {
        // Reads everything queued on the session's TextToSpeech, which VoicePlayer fills one speak
        // call per cue.
        return shadowOf(host.session.services.voice.tts).getSpokenTextList();
    }

    NavigationScreen guide() throws Exception {
        start();
        // Searches, picks the first result, then presses the action that opens NavigationScreen,
        // so that screen is on top when this returns.
        host.search("مطار");
        host.click(0);
        host.press("يلا نروح");
        return (NavigationScreen) host.screens.getTop();
    }

    @Test
    public void searchShowsPlacesNewestWinsShortTextIgnored() throws Exception {
        start();
        // A one-letter query after trimming is ignored and the hint is shown as the no-items
        // message.
        host.search(" a ");
        assertEquals("اكتب اسم مكان أو شارع", host.list().getNoItemsMessage().toString());
        SearchTemplate.SearchCallback box = ((SearchTemplate) host.template()).getSearchCallback();
        // Two queries are submitted before anything settles, and only the later one's results may
        // show.
        box.onSearchSubmitted("بيروت");
        box.onSearchSubmitted("صيدا");
        host.settle();
        Row row = (Row) host.list().getItems().get(0);
        assertEquals(1, host.list().getItems().size());
        assertEquals("قلعة صيدا البحرية", row.getTitle().toString());
        // The row text is a distance in kilometres, then the city.
        assertTrue(row.getTexts().get(0).toString().matches("[0-9.]+ كم · صيدا"));
        host.search("xyz");
        assertTrue(host.list().getNoItemsMessage().toString().contains("xyz"));
    }

    @Test
    public void routeChoiceRetriesAfterFailureAndRedrawsSelection() throws Exception {
        start();
        host.search("مطار");
        // Port 9 on loopback gets no routing answer, so picking a place shows a MessageTemplate.
        // The retry action then runs with the real server URL restored.
        System.setProperty("backend.url", "http://127.0.0.1:9");
        host.click(0);
        assertTrue(host.template() instanceof MessageTemplate);
        System.setProperty("backend.url", host.server.baseUrl());
        host.press("إعادة");
        List<Row> rows = (List) host.list().getItems();
        assertEquals(3, rows.size());
        // The first route's row carries its time as a DurationSpan, and other rows name the road
        // they go via.
        assertTrue(CertificateChainCleaner.hasSpan(rows.get(0), DurationSpan.class));
        assertTrue(rows.get(1).getTexts().get(0).toString().startsWith("عبر "));
        MapPreviewRenderer map = host.session.services.mapRenderer;
        int frames = host.surface.frames;
        host.select(1);
        RouteSearchScreen screen = (RouteSearchScreen) host.screens.getTop();
        assertSame(screen.items.get(1), map.route);
        assertEquals(2, map.routes.size());
        assertNotNull(map.snapshot);
        // Selecting a row must hand that route to the map renderer, take a snapshot and draw at
        // least one more surface frame.
        assertTrue(host.surface.frames > frames);
    }

    @Test
    public void goStartsGuidanceWithGreetingAndSpeedLimits() throws Exception {
        NavigationScreen nav = guide();
        // Starting guidance tells the host once that navigation started, and the first spoken line
        // is the greeting.
        assertEquals(Collections.singletonList("navigation.navigationStarted"), host.navigation().hostDispatcher.calls);
        assertTrue(spoken().get(0).startsWith("يلا نبلّش. "));
        assertTrue(host.session.services.locationSource.listeners.contains(nav.onLocChange));
        assertFalse(nav.speedLimitState.limits.isEmpty());
        assertSame(nav.route, host.session.services.mapRenderer.route);
        assertNotNull(nav.guidanceState);
    }

    @Test
    public void drivingGivesCuesOnceThenArrivalCard() throws Exception {
        NavigationScreen nav = guide();
        // Drives the whole route, then gives a stopped fix on its last point. The arrival cue and
        // the arrival line must each be spoken exactly once.
        host.drive(nav.route.points, 0, nav.routeTracker.totalLength, 80, 14f);
        host.fix((GeoPoint) nav.route.points.get(nav.route.points.size() - 1), 0f, 0f, 6);
        assertEquals(1, spoken().stream().filter(s -> s.endsWith("، تصل إلى وجهتك")).count());
        assertEquals(1, spoken().stream().filter(s -> s.equals("وصلت إلى وجهتك")).count());
        assertEquals("بيروت", ((MessageInfo) ((NavigationTemplate) host.template()).getNavigationInfo()).text.toString());
    }

    @Test
    public void permissionAfterStartListsRoutesAndRefreshScoresTrafficAhead() throws Exception {
        host = new CarAppExample.Host(false, false, 33.8938, 35.5018);
        host.search("مطار");
        host.click(0);
        // Without the location permission, the route list stays in its loading state.
        assertTrue(((ListTemplate) host.template()).loading);
        host.screens.pop();
        // After the permission is granted, the first fix at the start lets the three routes load.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        host.click(0);
        host.fix(new GeoPoint(33.8938, 35.5018), 0f, 0f, 1);
        assertEquals(3, host.list().getItems().size());
        host.press("يلا نروح");
        NavigationScreen nav = (NavigationScreen) host.screens.getTop();
        Route old = nav.route;
        assertEquals(0.0, old.trafficDelay, 0.0);
        ArrayList samples = new ArrayList();
        // Samples start 2500 m in, every 40 m, at 5 km/h on the route's own heading. They land on
        // road still ahead when driving stops at 2000 m.
        for (double d = 2500; d < old.distance; d += 40) {
            List part = AppUtils.sliceLine(old.points, d, d + 10);
            GeoPoint at = (GeoPoint) part.get(0);
            // Sector is the bearing in 45-degree steps modulo 8. A bearing of 350 degrees rounds
            // to 8 and wraps to sector 0.
            samples.add(new SpeedSample(at.latitude, at.longitude, MathUtils.roundToInt(AppUtils.bearing(at, (GeoPoint) part.get(part.size() - 1)) / 45) % 8, 5.0));
        }
        new TrackUploadTask(null, 3, samples).run();
        host.drive(old.points, 0, 2000, 80, 14f);
        // The refresh must replace the route with one scored by that traffic. It now has slow
        // segments and a red remaining-time colour.
        assertSame(nav.route, host.session.services.mapRenderer.route);
        assertFalse(nav.route.segments.isEmpty());
        assertSame(CarColor.RED, ((NavigationTemplate) host.template()).getDestinationTravelEstimate().remainingTimeColor);
    }

    @Test
    public void threeOffRouteFixesRerouteOnce() throws Exception {
        NavigationScreen nav = guide();
        Route old = nav.route;
        // Each off-route fix moves about 330 m further north and east of the point 400 m in. The
        // route is still the old one before each of the three fixes.
        host.drive(old.points, 0, 400, 80, 14f);
        GeoPoint at = (GeoPoint) AppUtils.sliceLine(old.points, 400, 401).get(0);
        for (int i = 1; i <= 3; i++) {
            assertSame(old, nav.route);
            host.fix(new GeoPoint(at.latitude + 0.003 * i, at.longitude + 0.003 * i), 14f, 45f, 6);
        }
        assertNotEquals(old, nav.route);
        // The recalculation line is spoken once, and the new-route flag is clear again after
        // rerouting.
        assertEquals(1, spoken().stream().filter(s -> s.equals("عم نحسب طريق جديد")).count());
        assertFalse(nav.newRouteAnnounced);
    }

    @Test
    public void reportAheadOnceAndOverspeedAtMostOncePerMinute() throws Exception {
        NavigationScreen nav = guide();
        GeoPoint camera = (GeoPoint) AppUtils.sliceLine(nav.route.points, 1500, 1501).get(0);
        host.server.addReport("camera", camera.latitude, camera.longitude);
        // Forces a report fetch at the camera's position, so the camera is known before driving
        // past it.
        host.session.services.updatePosition(camera, true);
        host.settle();
        // 30 m/s is 108 km/h, above both limits the toast can name, yet the overspeed warning is
        // spoken only once over this drive.
        host.drive(nav.route.points, 0, 2000, 100, 30f);
        assertEquals(1, spoken().stream().filter(s -> s.startsWith("انتبه، رادار ")).count());
        assertEquals(1, spoken().stream().filter(s -> s.equals("انتبه، تجاوزت السرعة")).count());
        assertTrue(ShadowToast.showedToast("حد السرعة 50") || ShadowToast.showedToast("حد السرعة 80"));
    }

    @Test
    public void reportPicksKindRegistersAndPosts() throws Exception {
        NavigationScreen nav = guide();
        host.press("بلّغ");
        // The report list offers every ReportInput value. The first one posts a camera report
        // after the rider registers, and the screen returns to guidance.
        assertEquals(ReportInput.values().length, host.list().getItems().size());
        host.click(0);
        assertSame(nav, host.screens.getTop());
        assertEquals("وصل البلاغ: رادار", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.server.tokens.size());
        assertEquals("camera", host.server.reports.get(0).get("type").getAsString());
    }

    @Test
    public void refreshAheadThenEndUploadsSamplesPopsToRootAndResetsMap() throws Exception {
        NavigationScreen nav = guide();
        long grids = host.server.log.stream().filter(s -> s.startsWith("GET /v1/traffic")).count();
        host.drive(nav.route.points, 0, 3000, 80, 14f);
        // over 120 s of driving fetches the road ahead again
        assertTrue(host.server.log.stream().filter(s -> s.startsWith("GET /v1/traffic")).count() > grids);
        host.press("إنهاء");
        // The host's stop callback follows the end action, and both run before the flow settles.
        host.navigation().onStopNavigation();
        host.settle();
        assertEquals(Arrays.asList("navigation.navigationStarted", "navigation.navigationEnded"), host.navigation().hostDispatcher.calls);
        // Ending pops back to the root search screen, uploads traffic samples, clears the map's
        // route and drops the screen's location listener.
        assertEquals(1, host.screens.screenStack.size());
        assertTrue(host.template() instanceof SearchTemplate);
        assertTrue(host.server.log.stream().anyMatch(s -> s.startsWith("POST /v1/traffic ")));
        assertNull(host.session.services.mapRenderer.route);
        assertFalse(host.session.services.locationSource.listeners.contains(nav.onLocChange));
        // the host ends the session: the tracker's listener leaves the providers
        LocationTracker tracker = host.session.services.locationSource;
        // The tracker keeps its platform listener after guidance ends; it goes only when the
        // session disconnects.
        assertFalse(shadowOf(tracker.locationManager).getLocationUpdateListeners().isEmpty());
        host.session.disconnect();
        assertTrue(shadowOf(tracker.locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void trackerNeedsPermissionAndGivesHeadingWhenMoving() {
        LocationTracker tracker = new LocationTracker(new CarContext(RuntimeEnvironment.getApplication()));
        // Starting updates fails without ACCESS_FINE_LOCATION and succeeds once it is granted.
        assertFalse(tracker.startLocationUpdates());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        assertTrue(tracker.startLocationUpdates());
        tracker.listener.onLocationChanged(fix(33.9, 35.5, 5f, 270f, 5f));
        // At 5 m/s the bearing 270 comes back. At 2 m/s the call returns null.
        assertEquals(270.0, tracker.getSpeedIfMoving(), 0.0);
        tracker.listener.onLocationChanged(fix(33.9, 35.5, 2f, 270f, 5f));
        assertNull(tracker.getSpeedIfMoving());
    }

    // ---- guidance rules on a straight 2 km route due north: depart 1000 m, right turn, arrive ----

    static Location fix(double lat, double lng, float speed, float bearing, float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        // Speed and bearing are set only when moving, so a zero-speed fix reports no bearing at
        // all.
        if (speed > 0f) {
            location.setSpeed(speed);
            location.setBearing(bearing);
        }
        return location;
    }

    static final double DEG = 1000.0 / 111195.0; // one km of latitude

    NavigationScreen straight(double trafficDelay) {
        NavigationServices services = new NavigationServices(new CarContext(RuntimeEnvironment.getApplication()));
        List points = Arrays.asList(new GeoPoint(33.0, 35.0), new GeoPoint(33.0 + 2 * DEG, 35.0));
        List steps = Arrays.asList(new RouteStep("depart", "", "", 1000), new RouteStep("turn", "right", "شارع الحمرا", 1000), new RouteStep("arrive", "", "", 0));
        // The route is 2000 m long, with the turn 1000 m in and the destination at its end.
        // trafficDelay is the only thing that varies between uses.
        return new NavigationScreen(services.mapRenderer.carContext, services, new ResourceStrings("هنا", "", new GeoPoint(33.0 + 2 * DEG, 35.0)), new Route(points, steps, Collections.emptyList(), 2000, 200, "", trafficDelay, false));
    }

    // Progress (m) north of the start, east offset (m), speed m/s and heading.
    static GuidanceState at(NavigationScreen nav, double north, double east, float speed, float bearing) {
        // North and east offsets in metres become degrees, with east divided by cos(33°) as well.
        // An east offset of 20 m moves longitude by about 0.000214 degrees.
        Location location = fix(33.0 + north / 111195.0, 35.0 + east / (111195.0 * Math.cos(Math.toRadians(33.0))), speed, bearing, 5f);
        // The same fix reaches the location tracker's listener and then the screen's own update,
        // so both see it.
        nav.services.locationSource.listener.onLocationChanged(location);
        nav.onLocationUpdate(location);
        return nav.guidanceState;
    }

    @Test
    public void snapsOnlyInsideTheWindowAroundTheLastProgress() {
        NavigationScreen nav = straight(0);
        at(nav, 1000, 0, 0f, 0f);
        GuidanceState back = at(nav, 100, 0, 0f, 0f);
        // Jumping back from 1000 m to 100 m is off route, and progress may only drop 60 m, to 940.
        assertTrue(back.offRoute);
        assertEquals(940.0, back.progress, 1.0);
    }

    @Test
    public void headingAgainstTheRouteOffTheLineCountsAsOffRoute() {
        NavigationScreen nav = straight(0);
        at(nav, 300, 0, 10f, 0f);
        // 20 m beside the line, heading 10 degrees still counts as on route; heading 180 degrees
        // at the same offset does not.
        assertFalse(at(nav, 400, 20, 10f, 10f).offRoute);
        assertTrue(at(nav, 500, 20, 10f, 180f).offRoute);
    }

    @Test
    public void aJumpBeforeDepartureCountsAsOffRoute() {
        NavigationScreen nav = straight(0);
        // Before departure a 10 m offset is tolerated but a 100 m offset counts as off route.
        assertFalse(at(nav, 0, 10, 0f, 0f).offRoute);
        assertTrue(at(nav, 0, 100, 0f, 0f).offRoute);
    }

    @Test
    public void farCueBetween150And600NearCueBelow90ArrivalBelow25() {
        NavigationScreen nav = straight(0);
        // 300 m in, the turn is 700 m away, beyond 600, so nothing is said. At 500 m in it is 500
        // m away and the far cue is given.
        assertNull(at(nav, 300, 0, 0f, 0f).announcement);
        assertEquals("500 م، لف يمين. شارع الحمرا", at(nav, 500, 0, 0f, 0f).announcement);
        // 400 m away is still in the far band, but that cue was already given. At 920 m in, 80 m
        // away is below 90 and gives the near cue once; at 950 m nothing more is said.
        assertNull(at(nav, 600, 0, 0f, 0f).announcement);
        assertEquals("لف يمين", at(nav, 920, 0, 0f, 0f).announcement);
        assertNull(at(nav, 950, 0, 0f, 0f).announcement);
        // 10 m from the 2000 m end is below 25, so arrival is announced.
        assertEquals("وصلت إلى وجهتك", at(nav, 1990, 0, 0f, 0f).announcement);
    }

    @Test
    public void etaColourBandsFollowTheTrafficDelay() {
        // Bands: below 120 is green, 120 up to below 300 is yellow, 300 and over is red. Each
        // boundary value falls in the higher band.
        double[] delays = {119, 120, 299, 300};
        CarColor[] colours = {CarColor.GREEN, CarColor.YELLOW, CarColor.YELLOW, CarColor.RED};
        for (int i = 0; i < delays.length; i++) {
            NavigationScreen nav = straight(delays[i]);
            at(nav, 100, 0, 0f, 0f);
            assertSame(colours[i], ((NavigationTemplate) nav.onGetTemplate()).getDestinationTravelEstimate().remainingTimeColor);
        }
    }
}
