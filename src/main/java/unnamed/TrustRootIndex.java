/*
 * Finds the trusted CA certificate that issued a certificate, or null.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findTrustRoot(X509Certificate cert);
}
