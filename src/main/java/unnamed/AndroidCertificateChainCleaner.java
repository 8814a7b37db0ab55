/*
 * Certificate chain cleaner that lets the platform's X509TrustManagerExtensions build and check the
 * chain for the host; a chain it refuses becomes SSLPeerUnverifiedException.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Turns the peer chain into an array and hands it, with the hostname, to the platform trust
 * extensions, then returns the chain they build.
 */
public final class AndroidCertificateChainCleaner extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public AndroidCertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final List clean(String hostname, List chain) throws SSLPeerUnverifiedException {
        try {
            // The auth type is fixed at "RSA". A CertificateException is rethrown as
            // SSLPeerUnverifiedException with the original as its cause, so callers see one
            // exception type for a rejected chain.
            return this.extensions.checkServerTrusted((X509Certificate[]) chain.toArray(new X509Certificate[0]), "RSA", hostname);
        } catch (CertificateException e) {
            SSLPeerUnverifiedException unverified = new SSLPeerUnverifiedException(e.getMessage());
            unverified.initCause(e);
            throw unverified;
        }
    }
}
