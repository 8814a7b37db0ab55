/*
 * Exercises several Android-side pieces under Robolectric, one per test: a Play services service
 * connection, two binder callback stubs, and the choice of location client by installed Play
 * services version. It also covers activity-result dispatch, fix filtering and satellite counting
 * in the location listener, background tinting, and hiding a view when its animation ends. Each
 * test builds its subject directly and feeds it hand-made input: a Parcel written like a remote
 * caller's, fake Location or GnssStatus objects, or a drawable that records filters. It then
 * checks the visible effect, so the tests share only the Robolectric application.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.location.*;
import android.os.*;
import android.view.View;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.FusedLocationProviderResult;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Play services client, location plugin and view helpers. */
@RunWith(RobolectricTestRunner.class)
public class PlatformPiecesTest {
    @Test
    public void connectionAdoptsOnlyTheCurrentGenerationsBinderAndPostsItsMessages() {
        // The client owns the handler and the serviceBroker slot that the connections below write
        // into.
        TelemetryServiceClient client = new TelemetryServiceClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), new ClientSetup(), new TelemetryConfig(), null, null);
        // A binder from a connection made with 1 is ignored, while one made with 0 is adopted, so
        // this client's current generation is 0.
        new ClientServiceConnection(client, 1, false).onServiceConnected(null, new Binder());
        assertNull(client.serviceBroker);
        new ClientServiceConnection(client, 0, false).onServiceConnected(null, new Binder());
        assertTrue(client.serviceBroker instanceof ServiceBrokerProxy);
        // Adopting also queues a message with what 7 on the client's handler; the test only checks
        // that it is in the queue.
        assertTrue(client.handler.hasMessages(7));
        // A fresh connection object with the same generation is enough to clear the broker and
        // queue message 6, so the state lives in the client, not in the connection.
        new ClientServiceConnection(client, 0, false).onServiceDisconnected(null);
        assertTrue(client.serviceBroker == null && client.handler.hasMessages(6));
    }

    /**
     * Builds transaction data as a remote caller would: the interface token first, then for each
     * argument a presence flag and, for a non-negative code, a Status written after it.
     */
    private static Parcel call(String descriptor, int... statuses) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        for (int status : statuses) {
            data.writeInt(1); // present; FusedLocationProviderResult and LocationData (-1) write no fields
            // A negative code writes only the flag, which feeds the parcelables that have no
            // fields; Status is never built from -1.
            if (status >= 0) new Status(status).writeToParcel(data, 0);
        }
        return data;
    }

    @Test
    public void statusAndFusedCallbacksDecodeTheirTransactions() throws Exception {
        String status = "com.google.android.gms.common.api.internal.IStatusCallback";
        StatusCallback ok = new StatusCallback(), failed = new StatusCallback();
        // Code 1 is the status callback's method: a status of 0 resolves the wrapped
        // StatusCallback with true, while 8 sets failure and leaves result null.
        assertTrue(new StatusCallbackStub(true, ok).transact(1, call(status, 0), null, 0));
        new StatusCallbackStub(true, failed).transact(1, call(status, 8), null, 0);
        assertEquals(true, ok.result);
        assertEquals(8, failed.failure.statusCode);
        assertNull(failed.result);

        String fused = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";
        Object[] seen = new Object[2];
        // The anonymous subclass records which callback each transaction code is routed to.
        FusedLocationCallbackStub stub = new FusedLocationCallbackStub() {
            public void onResultReceived(FusedLocationProviderResult result) { seen[0] = result; }
            public void onStatusReceived() { seen[1] = "status"; }
        };
        // Transaction 1 carries two present parcelables and reaches onResultReceived; transaction
        // 2 carries one and reaches onStatusReceived.
        assertTrue(stub.transact(1, call(fused, -1, -1), null, 0));
        assertTrue(stub.transact(2, call(fused, -1), null, 0));
        assertTrue(seen[0] instanceof FusedLocationProviderResult);
        assertEquals("status", seen[1]);
        // Code 3 is not handled, so transact returns false.
        assertFalse(stub.transact(3, call(fused), null, 0));
    }

    @Test
    public void choosesTheFusedClientOnlyWithRecentPlayServices() {
        Application app = RuntimeEnvironment.getApplication();
        // With no Play services package installed, createClient returns a ServiceClient.
        assertTrue(ActivityResultDispatcher.createClient(app, false, null) instanceof ServiceClient);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Setting exactly the minimum version changes the result, so the version check includes
        // MIN_VERSION itself.
        gms.setLongVersionCode(Requirements.MIN_VERSION);
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertTrue(ActivityResultDispatcher.createClient(app, false, null) instanceof FallbackClient);
        // Passing true gives ServiceClient even when the installed version qualifies.
        assertTrue(ActivityResultDispatcher.createClient(app, true, null) instanceof ServiceClient);
    }

    @Test
    public void activityResultReachesTheFirstListenerThatTakesIt() {
        ActivityResultDispatcher dispatcher = new ActivityResultDispatcher();
        List<Integer> asked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int id = i;
            // Each listener records that it was asked and accepts only if it is listener 1;
            // asked.add always returns true, so only the id decides.
            dispatcher.listeners.add((ActivityClient) (req, res) -> asked.add(id) && id == 1);
        }
        assertTrue(dispatcher.onActivityResult(7, -1, null));
        // Listener 2 is never asked, so dispatch stops at the first listener that returns true and
        // then reports true itself.
        assertEquals(List.of(0, 1), asked);
    }

    /**
     * Builds a gps fix in which only latitude, accuracy and time vary, so tests can set just
     * these.
     */
    private static Location fix(double lat, float accuracy, long time) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setAccuracy(accuracy);
        location.setTime(time);
        return location;
    }

    @Test
    public void keepsTheBetterFixAndCountsSatellites() {
        List<Object> sent = new ArrayList<>();
        // The sink keeps only the latitude of each emitted map; one map comes per
        // onLocationChanged call.
        LocationUpdateListener listener = new LocationUpdateListener(m -> sent.add(m.get("latitude")));
        listener.onLocationChanged(fix(1, 5, 1000));
        listener.onLocationChanged(fix(2, 500, 2000)); // far less accurate: fix 1 again
        // A later fix with better accuracy (4 against 5) replaces fix 1, giving the sequence 1, 1,
        // 3.
        listener.onLocationChanged(fix(3, 4, 3000));
        assertEquals(List.of(1.0, 1.0, 3.0), sent);

        GnssStatus.Builder builder = new GnssStatus.Builder();
        for (int i = 0; i < 12; i++) {
            // Satellites 1 to 12, all GPS; the usedInFix argument is true only for i < 7, so 7 of
            // the 12 are in use.
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 45, 90, true, true, i < 7, false, 0, false, 0);
        }
        SatelliteState state = new SatelliteState();
        new SatelliteStatusCallback(state).onSatelliteStatusChanged(builder.build());
        // Both counts are compared as floating values with a zero delta.
        assertEquals(12.0, state.satelliteCount, 0);
        assertEquals(7.0, state.usedCount, 0);
    }

    /**
     * A plain View that carries the TintableView interface, giving the helper a real background to
     * tint.
     */
    static class TintedView extends View implements TintableView {
        TintedView() { super(RuntimeEnvironment.getApplication()); }
    }

    @Test
    public void supportTintColoursTheBackground() {
        List<ColorFilter> filters = new ArrayList<>();
        TintedView view = new TintedView();
        // The drawable records every filter passed to setColorFilter, so the test sees exactly
        // what the helper applied.
        view.setBackground(new ColorDrawable(Color.WHITE) {
            public void setColorFilter(ColorFilter filter) { filters.add(filter); }
        });
        BackgroundTintHelper helper = new BackgroundTintHelper(view);
        // A blue internal tint is preset, so the test can show which of the two tints reaches the
        // drawable.
        helper.internalBackgroundTint = new TintInfo();
        helper.internalBackgroundTint.tintList = ColorStateList.valueOf(Color.BLUE);
        helper.internalBackgroundTint.hasTintList = true;
        // the tint the caller sets wins over the internal one
        helper.setSupportBackgroundTintList(ColorStateList.valueOf(Color.RED));
        // Exactly one filter reaches the drawable, red in SRC_IN mode, so the internal blue tint
        // is never applied, not even first.
        assertEquals(List.of(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)), filters);
    }

    @Test
    public void hidesTheViewWhenTheAnimationEnds() {
        boolean[] done = new boolean[1];
        // The override records that the hide has completed.
        AnimatedView view = new AnimatedView(RuntimeEnvironment.getApplication()) {
            public void onHideComplete() { done[0] = true; }
        };
        PrefsHolder holder = new PrefsHolder();
        holder.target = view;
        // holder.target points at the same view; ending the animation makes the view INVISIBLE,
        // not GONE, and calls onHideComplete.
        new HideViewOnAnimationEnd(holder, view).onAnimationEnd(null);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertTrue(done[0]);
    }
}
