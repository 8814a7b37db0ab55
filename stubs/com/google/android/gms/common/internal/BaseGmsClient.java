/*
 * Stand-in for Play services' base service client (com.google.android.gms.common.internal.BaseGmsClient):
 * the Play services app is a host program, so this keeps only what the project's clients touch: the
 * handler its connection callbacks post to, the broker lock and slot, the bind generation, and the
 * hooks a concrete client fills in.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseGmsClient {
    /** Receives the connection messages (4/5 null binder, 6 disconnected, 7 connected). */
    public final Handler handler;
    /** Guards serviceBroker. */
    public final Object serviceBrokerLock = new Object();
    /** The service broker of the current connection, or null. */
    public IInterface serviceBroker;
    /** Generation of the current bind; a connection of another generation is stale. */
    public final AtomicInteger bindGeneration = new AtomicInteger(0);
    /** Generation that asked for a retry after a null binder. */
    public int retryGeneration;

    public BaseGmsClient(Context context, Looper looper, int serviceId, Object clientSetup, Object connectionListener, Object failureListener) {
        this.handler = new Handler(looper);
    }

    /** Lowest Play services version the client needs. */
    public abstract int getMinApkVersion();

    /** API features the client asks for. */
    public abstract Object[] getApiFeatures();

    /** Action that starts the service. */
    public abstract String getStartServiceAction();

    /** Interface descriptor of the service. */
    public abstract String getServiceDescriptor();

    /** Turns the service's binder into its interface. */
    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract boolean getUseDynamicLookup();

    /** Extras sent with the service request. */
    public abstract Bundle getGetServiceRequestExtraArgs();
}
