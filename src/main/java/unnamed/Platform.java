/*
 * Base of the HTTP client's platform layer: the TLS, logging and policy hooks a platform answers.
 * Closeable-leak tracking here keeps the opener's stack as a Throwable and logs it as a warning
 * when the closeable leaks.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public abstract class Platform {
    public abstract CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager);

    public abstract void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    public abstract String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    public abstract boolean isCleartextTrafficPermitted(String hostname);

    public abstract void log(String message, int level, Throwable t);

    public abstract SSLContext newSSLContext();

    public Object getStackTraceForCloseable() {
        return new Throwable();
    }

    public void logCloseableLeak(String message, Object stackTrace) {
        log(message, 5, (Throwable) stackTrace);
    }
}
