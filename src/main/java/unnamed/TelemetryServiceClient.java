/*
 * Fills in the hooks of base class BaseGmsClient with fixed values for
 * the client telemetry service. These are the number 270 passed to the base constructor, a fixed
 * int from getMinApkVersion(), the shared telemetryFeatures array, the START action and the
 * IClientTelemetryService descriptor. createServiceInterface() turns a received IBinder into a
 * TelemetryServiceProxy, and getGetServiceRequestExtraArgs() builds an extras Bundle after touching
 * telemetryConfig.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class TelemetryServiceClient extends BaseGmsClient {
    public final TelemetryConfig telemetryConfig;

    public TelemetryServiceClient(Context context, Looper looper, ClientSetup clientSetup, TelemetryConfig telemetryConfig, ConnectionListener connectionListener, ConnectionListener failureListener) {
        super(context, looper, 270, clientSetup, connectionListener, failureListener);
        this.telemetryConfig = telemetryConfig;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final ApiFeature[] getApiFeatures() {
        return ApiFeatureSets.telemetryFeatures;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final Bundle getGetServiceRequestExtraArgs() {
        // getClass() throws NullPointerException when telemetryConfig is null. Otherwise the
        // config's contents are not read, and a new empty Bundle is returned on every call.
        this.telemetryConfig.getClass();
        return new Bundle();
    }
}
