/*
 * Plays the car host for the app under Robolectric, with every user step going through Host. Each
 * step (search, click, select, press, fix) fires the current template's delegate and then calls
 * settle, so that background work and main-looper callbacks finish before the next step reads the
 * template. The Host constructor fixes the setup order: the backend URL property, the location
 * permission and a first GPS fix all exist before the service and session are created and the
 * surface is handed over. BitmapSurface keeps the app's drawing in a bitmap and counts posted
 * frames for png to report. stop must run after every step, which the test's finally block
 * guarantees.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.SurfaceContainer;
import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.model.NavigationTemplate;

import backendstub.BackendStandIn;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/*
 * Does the Android Auto host's part for the car app, with the backend stand-in server running:
 * binds the app's CarNavigationService, connects a session, gives it a map surface and a GPS fix,
 * types the search text, picks the place and the route, presses "go", feeds fixes along the route
 * (with an off-route stretch when asked), printing each template, spoken line and toast, and
 * writes the car surface to a PNG. Arguments (system properties): car.search, car.place,
 * car.route, car.offroute, car.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "unnamed")
public class CarAppExample {
    // The host side: a surface backed by a bitmap, the screen stack, the fixes it feeds.
    public static final class Host {
        public final BackendStandIn server;
        public final CarSession session;
        public final ScreenManager screens;
        public final BitmapSurface surface = new BitmapSurface(800, 480);
        public final boolean print;
        /**
         * The template printed last; settle compares by identity, so each new template object is
         * printed once.
         */
        public Object shown;
        /**
         * Index of the next spoken line to print; settle prints only the lines from here to the
         * end of the list.
         */
        public int spoken;
        /**
         * Toast count at the last print; when several toasts appear between two settles, only the
         * latest one's text is printed.
         */
        public int toasts;

        public Host(boolean print, boolean permitted, double lat, double lng) throws Exception {
            this.print = print;
            // Port 0 lets the server pick a free port, and its base URL is then published as the
            // backend.url property before the service and session are set up.
            server = BackendStandIn.start(0);
            System.setProperty("backend.url", server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            // Fine location is granted only when permitted is true, otherwise the app runs without
            // that permission.
            if (permitted) {
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            shadowOf((LocationManager) app.getSystemService("location")).setProviderEnabled("gps", true);
            // The first fix is fed before the service exists; speed 0 means it carries no speed or
            // bearing.
            fixOnly(lat, lng, 0f, 0f);
            CarNavigationService service = Robolectric.setupService(CarNavigationService.class);
            session = (CarSession) service.onCreateSession();
            session.connect(service, new Intent());
            CarContext car = session.getCarContext();
            screens = (ScreenManager) car.getCarService(ScreenManager.class);
            ((AppManager) car.getCarService(AppManager.class)).surfaceCallback.onSurfaceAvailable(new SurfaceContainer(surface, 800, 480, 160));
            settle();
        }

        /**
         * Disconnecting first means the printed listener count shows what the session left
         * registered; the property is then cleared and the server stopped.
         */
        public void stop() {
            session.disconnect();
            if (print) {
                System.out.println("ENDED    location listeners: " + shadowOf(session.services.locationSource.locationManager).getLocationUpdateListeners().size());
            }
            System.clearProperty("backend.url");
            server.stop();
        }

        public Object template() {
            return screens.template;
        }

        public NavigationManager navigation() {
            return (NavigationManager) session.getCarContext().getCarService(NavigationManager.class);
        }

        // Runs the main thread until the background pool and the main looper are both idle.
        public void settle() throws InterruptedException {
            // The loop needs three quiet rounds in a row. Each round sleeps 20 ms, runs the main
            // looper dry, and counts as quiet only with no active pool thread and an empty queue.
            // A busy round resets the count to 0, because looper callbacks can queue background
            // work and background work can post back to the looper.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.EXECUTOR;
            for (int quiet = 0; quiet < 3; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            }
            if (print) {
                if (template() != shown) {
                    shown = template();
                    System.out.println("TEMPLATE " + shown);
                }
                List<String> lines = shadowOf(session.services.voice.tts).getSpokenTextList();
                for (; spoken < lines.size(); spoken++) {
                    System.out.println("SPOKEN   " + lines.get(spoken));
                }
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("TOAST    " + ShadowToast.getTextOfLatestToast());
                }
            }
        }

        /**
         * PNG is lossless, so the quality argument of 100 has no effect.
         */
        public void png(String file) throws Exception {
            try (FileOutputStream out = new FileOutputStream(file)) {
                surface.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SURFACE  " + file + " (" + surface.frames + " frames so far)");
        }

        /**
         * Assumes the current template is a SearchTemplate; any other template throws
         * ClassCastException.
         */
        public void search(String text) throws InterruptedException {
            ((SearchTemplate) template()).getSearchCallback().onSearchSubmitted(text);
            settle();
        }

        /**
         * Reads rows from search results or from a list screen; any other template throws
         * ClassCastException.
         */
        public ItemList list() {
            Object t = template();
            return t instanceof SearchTemplate ? ((SearchTemplate) t).getItemList() : ((ListTemplate) t).getItemList();
        }

        public void click(int row) throws InterruptedException {
            ((Row) list().getItems().get(row)).getOnClickDelegate().sendClick();
            settle();
        }

        public void select(int row) throws InterruptedException {
            list().getOnSelectedDelegate().sendSelected(row);
            settle();
        }

        // Presses the template's button with this title.
        public void press(String title) throws InterruptedException {
            // A ListTemplate offers only its primary action, which may be null, hence the null
            // check below. Any template that is neither a list nor a message is taken as a
            // NavigationTemplate's action strip.
            Object t = template();
            List<Action> actions = new ArrayList<>();
            if (t instanceof ListTemplate) {
                actions.add(((ListTemplate) t).primaryAction);
            } else if (t instanceof MessageTemplate) {
                actions.addAll(((MessageTemplate) t).getActions());
            } else {
                actions.addAll(((NavigationTemplate) t).getActionStrip().getActions());
            }
            for (Action action : actions) {
                if (action != null && String.valueOf(action.getTitle()).equals(title)) {
                    action.getOnClickDelegate().sendClick();
                    settle();
                    return;
                }
            }
            // With no title match, the run fails and the current template is printed.
            throw new AssertionError("no action " + title + " on " + t);
        }

        /**
         * Builds a GPS fix with 5 m accuracy and the current wall and elapsed times, and pushes it
         * through the shadow LocationManager. Speed and bearing are set only for a positive speed.
         */
        public void fixOnly(double lat, double lng, float speed, float bearing) {
            Location location = new Location("gps");
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            if (speed > 0f) {
                location.setSpeed(speed);
                location.setBearing(bearing);
            }
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location")).simulateLocation(location);
        }

        // A fix some seconds after the last one.
        public void fix(GeoPoint point, float speed, float bearing, double seconds) throws InterruptedException {
            // Idling the main looper for the gap moves Robolectric's clock forward. For example,
            // 80 m at 14 m/s gives 5714 ms before the fix.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
            fixOnly(point.latitude, point.longitude, speed, bearing);
            settle();
        }

        // Drives along the points from start (m) to end (m) in steps of step metres at speed m/s.
        public void drive(List points, double start, double end, double step, float speed) throws InterruptedException {
            // Positions run start, start+step and so on while not past end. With end 1000 and step
            // 80 that is 13 fixes, from 0 to 960. Each fix sits at the start of a 10 m slice, with
            // its bearing aimed at the slice's end.
            for (double d = start; d <= end; d += step) {
                List part = AppUtils.sliceLine(points, d, d + 10.0);
                GeoPoint at = (GeoPoint) part.get(0);
                fix(at, speed, (float) AppUtils.bearing(at, (GeoPoint) part.get(part.size() - 1)), step / speed);
            }
        }
    }

    // A surface the host draws from: the app's frames land on a bitmap.
    public static final class BitmapSurface extends Surface {
        public final Bitmap bitmap;
        /**
         * Counts posted frames only; nothing is copied, since drawing went straight into the
         * bitmap.
         */
        public int frames;

        public BitmapSurface(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public boolean isValid() {
            // Always reports valid, so callers never treat it as gone.
            return true;
        }

        @Override
        public Canvas lockHardwareCanvas() {
            // Each lock wraps the same bitmap, so every frame draws over the previous one.
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frames++;
        }
    }

    @Test
    public void run() throws Exception {
        Host host = new Host(true, true, 33.8938, 35.5018);
        try {
            host.search(System.getProperty("car.search", "بيروت"));
            host.click(Integer.getInteger("car.place", 0));
            host.select(Integer.getInteger("car.route", 0));
            host.png(System.getProperty("car.png", "target/car-surface.png"));
            // Presses the start button on the route screen; the top screen is then expected to be
            // a NavigationScreen.
            host.press("يلا نروح");
            NavigationScreen guidance = (NavigationScreen) host.screens.getTop();
            List points = guidance.route.points;
            double length = guidance.routeTracker.totalLength;
            // Drives the first third of the route, then sends three fixes 0.002 degrees further
            // north and east each time, six seconds apart, heading 45 degrees. The route and
            // length are read again afterwards, since guidance may have replaced them, and driving
            // restarts from 0 on the result.
            if (Boolean.getBoolean("car.offroute")) {
                host.drive(points, 0, length / 3, 80, 14f);
                GeoPoint at = (GeoPoint) AppUtils.sliceLine(points, length / 3, length / 3 + 1).get(0);
                for (int i = 1; i <= 3; i++) {
                    host.fix(new GeoPoint(at.latitude + 0.002 * i, at.longitude + 0.002 * i), 14f, 45f, 6);
                }
                points = guidance.route.points;
                length = guidance.routeTracker.totalLength;
                host.drive(points, 0, length, 80, 14f);
            } else {
                host.drive(points, 0, length, 80, 14f);
            }
            // A final standing fix on the route's last point covers the stretch drive stops short
            // of.
            host.fix((GeoPoint) points.get(points.size() - 1), 0f, 0f, 6);
            // The name replaces ".png" with "-end.png", for example target/car-surface-end.png.
            host.png(System.getProperty("car.png", "target/car-surface.png").replace(".png", "-end.png"));
        } finally {
            host.stop();
        }
    }
}
