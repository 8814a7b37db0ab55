/*
 * Android platform layer for an HTTP client. At construction it picks the TLS socket adapters the
 * device supports, then sends per-socket TLS extension setup and protocol lookup to the first
 * adapter that claims the socket. Certificate chain cleaning prefers the platform's
 * X509TrustManagerExtensions and falls back to an index of the trust manager's accepted issuers.
 * From API 30, closeable-leak tracking uses android.util.CloseGuard, so getStackTraceForCloseable
 * and logCloseableLeak must run on the same SDK level. Logging, cleartext policy and SSLContext
 * creation are handed to Android services.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.CloseGuard;
import android.util.Log;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends Platform implements PlatformHooks {
    /**
     * Set once when the class loads; true on API 29 and above.
     */
    public static final boolean isApi29OrNewer;
    /**
     * Stays null until setContext is called; this class only stores and returns it.
     */
    public Context context;
    /**
     * Holds only the adapters whose isSupported returned true, in the candidate array's order.
     * Both configureTlsExtensions and selectProtocol scan it front to back, so an earlier adapter
     * wins when several match one socket.
     */
    public final ArrayList socketAdapters;

    static {
        boolean newer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            newer = true;
        } else {
            newer = false;
        }
        isApi29OrNewer = newer;
    }

    public AndroidPlatform() {
        Android10SocketAdapter android10SocketAdapter;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android10SocketAdapter = new Android10SocketAdapter();
        } else {
            android10SocketAdapter = null;
        }
        // Candidate order sets priority: the Android 10 adapter (built only on API 29+), then the
        // playProviderAdapter, Jdk9SocketAdapters and BouncyCastleSocketAdapters adapters, each
        // wrapped in StandardSocketAdapter.
        ArrayList elements = ArrayUtilsKt.filterNotNull(new SocketAdapter[]{android10SocketAdapter, new StandardSocketAdapter(ProviderSocketAdapters.playProviderAdapter), new StandardSocketAdapter(Jdk9SocketAdapters.adapter), new StandardSocketAdapter(BouncyCastleSocketAdapters.adapter)});
        Collection result = new ArrayList();
        for (Object socketAdapter : elements) {
            if (((SocketAdapter) socketAdapter).isSupported()) {
                result.add(socketAdapter);
            }
        }
        this.socketAdapters = (ArrayList) result;
    }

    @Override
    public final void setContext(Context context2) {
        this.context = context2;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions;
        CertificateChainCleaner certificateChainCleaner;
        try {
            // The X509TrustManagerExtensions constructor throws IllegalArgumentException for a
            // trust manager it cannot wrap. That is turned into null so the issuer-index fallback
            // below runs instead of the call failing.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            x509TrustManagerExtensions = null;
        }
        if (x509TrustManagerExtensions == null) {
            certificateChainCleaner = null;
        } else {
            certificateChainCleaner = new AndroidCertificateChainCleaner(trustManager, x509TrustManagerExtensions);
        }
        if (certificateChainCleaner != null) {
            return certificateChainCleaner;
        }
        // Reports the issuer index build as a slow call, so StrictMode policies with slow-call
        // detection can flag it on the calling thread.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        // The trust root index is built over a copy of the accepted-issuer array, so it does not
        // share that array with the trust manager.
        Object[] copyOf = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);
        return new BasicCertificateChainCleaner(new ArrayTrustRootIndex((X509Certificate[]) copyOf));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        Object obj;
        // Linear search for the first adapter whose matchesSocket accepts this socket. If none
        // does, obj ends as null and the socket is left without TLS extension setup.
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sSLSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sSLSocket, str, list);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        Object obj;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sSLSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // With no matching adapter there is nothing to ask for the selected protocol, so null is
        // returned.
        if (socketAdapter == null) {
            return null;
        }
        return socketAdapter.getSelectedProtocol(sSLSocket);
    }

    @Override
    public final Object getStackTraceForCloseable() {
        // On API 30+ an already opened CloseGuard serves as the leak token; lower levels use the
        // base Platform behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CloseGuard createAndOpen = CloseGuardHelper.createCloseGuard();
            CloseGuardHelper.open(createAndOpen);
            return createAndOpen;
        }
        return super.getStackTraceForCloseable();
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String str) {
        // The hostname goes straight to the app's network security policy, so any per-domain
        // cleartext rules apply.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }

    @Override
    public final void log(String str, int i, Throwable th) {
        // A level of exactly 5 is written with Log.w; every other level goes to Log.i. Both use
        // the tag "OkHttp".
        if (i == 5) {
            boolean enabled = AndroidLogging.enabled;
            Log.w("OkHttp", str, th);
            return;
        }
        boolean enabled = AndroidLogging.enabled;
        Log.i("OkHttp", str, th);
    }

    @Override
    public final void logCloseableLeak(String str, Object obj) {
        // obj must be the CloseGuard that getStackTraceForCloseable returned on this same SDK
        // level, because it is cast without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ((CloseGuard) obj).warnIfOpen();
            return;
        }
        super.logCloseableLeak(str, obj);
    }

    @Override
    public final SSLContext newSSLContext() {
        try {
            StrictMode.noteSlowCall("newSSLContext");
            // Any failure here, including a checked exception from getInstance, leaves through
            // sneakyThrow without being declared.
            SSLContext instance = SSLContext.getInstance("TLS");
            return instance;
        } catch (Throwable throwable) {
            // sneakyThrow always throws itself, so this throw statement is never reached; it only
            // marks the branch as ending.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
