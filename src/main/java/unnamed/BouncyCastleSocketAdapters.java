/*
 * Socket adapter for BouncyCastle JSSE sockets; supported only when its BCSSLSocket class is
 * present.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class BouncyCastleSocketAdapters extends Jdk9SocketAdapters {
    public static final SocketAdapter adapter = new BouncyCastleSocketAdapters();

    @Override
    public final boolean isSupported() {
        try {
            Class.forName("org.bouncycastle.jsse.BCSSLSocket");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket.getClass().getName().startsWith("org.bouncycastle.jsse.");
    }
}
