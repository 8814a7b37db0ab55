/*
 * Fills in the hooks of base class com.google.android.gms.common.internal.a with fixed values for
 * the client telemetry service. These are the number 270 passed to the base constructor, a fixed
 * int from g(), the shared telemetryFeatures array, the START action and the
 * IClientTelemetryService descriptor. a() turns a received IBinder into a TelemetryServiceProxy,
 * and f() builds an extras Bundle after touching telemetryConfig.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a {
    public final TelemetryConfig telemetryConfig;

    public TelemetryServiceClient(Context context, Looper looper, ClientSetup clientSetup, TelemetryConfig telemetryConfig, ConnectionListener connectionListener, ConnectionListener failureListener) {
        super(context, looper, 270, clientSetup, connectionListener, failureListener);
        this.telemetryConfig = telemetryConfig;
    }

    @Override // com.google.android.gms.common.internal.a
    public final int g() {
        return 203400000;
    }

    @Override // com.google.android.gms.common.internal.a
    public final ApiFeature[] d() {
        return ApiFeatureSets.telemetryFeatures;
    }

    @Override // com.google.android.gms.common.internal.a
    public final String k() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.a
    public final String j() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.a
    public final IInterface a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override // com.google.android.gms.common.internal.a
    public final boolean l() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.a
    public final Bundle f() {
        // getClass() throws NullPointerException when telemetryConfig is null. Otherwise the
        // config's contents are not read, and a new empty Bundle is returned on every call.
        this.telemetryConfig.getClass();
        return new Bundle();
    }
}
