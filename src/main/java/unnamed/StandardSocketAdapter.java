/*
 * Socket adapter that hands every call to the provider adapter it wraps.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Forwards each of the four SocketAdapter calls unchanged to delegate, so its support, socket
 * matching, ALPN setup and selected protocol are exactly those of the wrapped adapter.
 */
public final class StandardSocketAdapter implements SocketAdapter {
    public final SocketAdapter delegate;

    public StandardSocketAdapter(SocketAdapter delegate) {
        // Every method dereferences delegate, so a null here shows up as a NullPointerException on
        // the first call.
        this.delegate = delegate;
    }

    @Override
    public final boolean isSupported() {
        return this.delegate.isSupported();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.delegate.matchesSocket(sslSocket);
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        this.delegate.configureTlsExtensions(sslSocket, hostname, protocols);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        return this.delegate.getSelectedProtocol(sslSocket);
    }
}
