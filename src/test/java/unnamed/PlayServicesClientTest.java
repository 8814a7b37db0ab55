package unnamed;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesClientTest {
    @Test
    public void connectionAdoptsOnlyTheCurrentGenerationsBinderAndPostsItsMessages() {
        TelemetryServiceClient client = new TelemetryServiceClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), new ClientSetup(), new TelemetryConfig(), null, null);
        ComponentName name = new ComponentName("com.google.android.gms", "Broker");
        new ClientServiceConnection(client, client.v.get() + 1, false).onServiceConnected(name, new Binder());
        assertNull(client.h);
        assertFalse(client.e.hasMessages(7));
        new ClientServiceConnection(client, client.v.get(), false).onServiceConnected(name, new Binder());
        assertTrue(client.h instanceof ServiceBrokerProxy);
        assertTrue(client.e.hasMessages(7));
        new ClientServiceConnection(client, client.v.get(), true).onServiceConnected(name, null);
        assertTrue(client.e.hasMessages(5));
        new ClientServiceConnection(client, client.v.get(), false).onServiceDisconnected(name);
        assertNull(client.h);
        assertTrue(client.e.hasMessages(6));
        assertTrue(client.a(new Binder()) instanceof TelemetryServiceProxy);
    }

    private static Parcel call(String descriptor, int... presentParcelables) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        for (int status : presentParcelables) {
            data.writeInt(1);
            if (status >= 0) {
                new Status(status).writeToParcel(data, 0);
            }
        }
        return data;
    }

    @Test
    public void statusCallbackDecodesItsTransaction() throws Exception {
        String descriptor = "com.google.android.gms.common.api.internal.IStatusCallback";
        StatusCallback ok = new StatusCallback();
        assertTrue(new StatusCallbackStub(Boolean.TRUE, ok).transact(1, call(descriptor, 0), Parcel.obtain(), 0));
        assertEquals(Boolean.TRUE, ok.result);
        StatusCallback failed = new StatusCallback();
        new StatusCallbackStub(Boolean.TRUE, failed).transact(1, call(descriptor, 8), Parcel.obtain(), 0);
        assertNull(failed.result);
        assertEquals(8, failed.failure.statusCode);
        assertFalse(new StatusCallbackStub(Boolean.TRUE, failed).transact(2, call(descriptor), Parcel.obtain(), 0));
    }

    @Test
    public void fusedCallbackDecodesResultAndStatusTransactions() throws Exception {
        String descriptor = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";
        Object[] seen = new Object[2];
        FusedLocationCallbackStub stub = new FusedLocationCallbackStub() {
            public void onResultReceived(e31 result) { seen[0] = result; }
            public void onStatusReceived() { seen[1] = "status"; }
        };
        // e31 and LocationData write no fields: a present marker is all they take
        assertTrue(stub.transact(1, call(descriptor, -1, -1), Parcel.obtain(), 0));
        assertTrue(seen[0] instanceof e31);
        assertTrue(stub.transact(2, call(descriptor, -1), Parcel.obtain(), 0));
        assertEquals("status", seen[1]);
        assertFalse(stub.transact(3, call(descriptor), Parcel.obtain(), 0));
    }
}
