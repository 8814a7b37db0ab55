/*
 * Socket adapter for the platform's own TLS sockets through the Android 10 (API 29) SSLSockets
 * API: session tickets are turned on before the ALPN protocols are set.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class Android10SocketAdapter extends Jdk9SocketAdapters {
    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
        super.configureTlsExtensions(sslSocket, hostname, protocols);
    }
}
