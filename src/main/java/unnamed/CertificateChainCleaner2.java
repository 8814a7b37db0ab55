/*
 * The base of the certificate chain cleaners, with the small checks other classes share: null-safe
 * equality and the failure of a property read before it was set.
 */
package unnamed;

import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner2 {
    public abstract List clean(String hostname, List chain) throws SSLPeerUnverifiedException;

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
