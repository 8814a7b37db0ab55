/*
 * Socket adapter for any socket with the JDK 9 ALPN API: the protocols go in through the socket's
 * SSLParameters and the chosen one comes back from getApplicationProtocol (an empty answer means
 * none). The other provider adapters reuse these calls.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public class Jdk9SocketAdapters implements SocketAdapter {
    public static final SocketAdapter adapter = new Jdk9SocketAdapters();

    @Override
    public boolean isSupported() {
        try {
            SSLSocket.class.getMethod("getApplicationProtocol");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return true;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        SSLParameters parameters = sslSocket.getSSLParameters();
        parameters.setApplicationProtocols((String[]) protocols.toArray(new String[0]));
        sslSocket.setSSLParameters(parameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        String protocol = sslSocket.getApplicationProtocol();
        if (protocol == null || protocol.isEmpty()) {
            return null;
        }
        return protocol;
    }
}
