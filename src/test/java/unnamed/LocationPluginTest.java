package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.GnssStatus;
import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationPluginTest {
    @Test
    public void choosesTheFusedClientOnlyWithRecentPlayServices() {
        Application app = RuntimeEnvironment.getApplication();
        ClientCallback callback = new ClientCallback() {};
        assertTrue(ActivityResultDispatcher.createClient(app, false, callback) instanceof ServiceClient);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(Requirements.MIN_VERSION);
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertTrue(ActivityResultDispatcher.createClient(app, false, callback) instanceof FallbackClient);
        assertTrue(ActivityResultDispatcher.createClient(app, true, callback) instanceof ServiceClient);
    }

    @Test
    public void activityResultReachesTheFirstListenerThatTakesIt() {
        ActivityResultDispatcher dispatcher = new ActivityResultDispatcher();
        List<Integer> asked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int id = i;
            dispatcher.listeners.add((ActivityClient) (req, res) -> asked.add(id) && id == 1);
        }
        assertTrue(dispatcher.onActivityResult(7, -1, null));
        assertEquals(List.of(0, 1), asked);
        assertFalse(new ActivityResultDispatcher().onActivityResult(7, -1, null));
    }

    private static Location fix(double lat, float accuracy, long time) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setAccuracy(accuracy);
        location.setTime(time);
        return location;
    }

    @Test
    public void keepsTheBetterFix() {
        List<Map> sent = new ArrayList<>();
        LocationUpdateListener listener = new LocationUpdateListener(sent::add);
        listener.onLocationChanged(fix(1, 5, 1000));
        listener.onLocationChanged(fix(2, 500, 2000)); // far less accurate: the first fix is sent again
        listener.onLocationChanged(fix(3, 4, 3000));
        assertEquals(1.0, sent.get(0).get("latitude"));
        assertEquals(1.0, sent.get(1).get("latitude"));
        assertEquals(3.0, sent.get(2).get("latitude"));
    }

    @Test
    public void takesSatelliteCounts() {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        for (int i = 0; i < 12; i++) {
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 45, 90, true, true, i < 7, false, 0, false, 0);
        }
        SatelliteState state = new SatelliteState();
        new SatelliteStatusCallback(state).onSatelliteStatusChanged(builder.build());
        assertEquals(12.0, state.satelliteCount, 0);
        assertEquals(7.0, state.usedCount, 0);
    }

    @Test
    public void readsThePendingIntentExtra() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Bundle bundle = new Bundle();
        bundle.putParcelable("pendingIntent", intent);
        assertSame(intent, PendingIntentExtras.getPendingIntent(bundle));
        assertNull(PendingIntentExtras.getPendingIntent(new Bundle()));
    }
}
