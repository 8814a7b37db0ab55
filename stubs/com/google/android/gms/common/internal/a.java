/*
 * Stand-in for Play services' base service client (com.google.android.gms.common.internal.a): the
 * Play services app is a host program, so this keeps only what the project's clients touch: the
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

public abstract class a {
    /** Receives the connection messages (4/5 null binder, 6 disconnected, 7 connected). */
    public final Handler e;
    /** Guards h. */
    public final Object g = new Object();
    /** The service broker of the current connection, or null. */
    public IInterface h;
    /** Generation of the current bind; a connection of another generation is stale. */
    public final AtomicInteger v = new AtomicInteger(0);
    /** Generation that asked for a retry after a null binder. */
    public int w;

    public a(Context context, Looper looper, int serviceId, Object clientSetup, Object connectionListener, Object failureListener) {
        this.e = new Handler(looper);
    }

    /** Lowest Play services version the client needs. */
    public abstract int g();

    /** API features the client asks for. */
    public abstract Object[] d();

    /** Action that starts the service. */
    public abstract String k();

    /** Interface descriptor of the service. */
    public abstract String j();

    /** Turns the service's binder into its interface. */
    public abstract IInterface a(IBinder binder);

    public abstract boolean l();

    /** Extras sent with the service request. */
    public abstract Bundle f();
}
