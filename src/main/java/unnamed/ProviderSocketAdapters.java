/*
 * Socket adapter for the sockets of the Play services security provider (its Conscrypt copy in
 * com.google.android.gms.org.conscrypt), which is installed at run time and so always counts as
 * supported.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class ProviderSocketAdapters extends Jdk9SocketAdapters {
    public static final SocketAdapter playProviderAdapter = new ProviderSocketAdapters();

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket.getClass().getName().startsWith("com.google.android.gms.org.conscrypt.");
    }
}
