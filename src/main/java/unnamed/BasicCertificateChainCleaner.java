/*
 * Rebuilds a server's certificate chain from the leaf up to a trusted root, for TLS peer checks.
 * Starting from the first certificate, each step either asks TrustRootIndex for a trusted issuer
 * of the current tail or searches the remaining presented certificates for one that signed it. The
 * walk is bounded to nine steps. Equality and hashing depend only on the trust root index.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootFinder;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        super();
        trustRootIndex.getClass();
        this.trustRootFinder = trustRootIndex;
    }

    /**
     * A certificate counts as signed by another when the issuer DN matches the signer's subject DN
     * and the signer's basic constraints allow at least i certificates below it. The signature
     * must also verify with the signer's key, and any GeneralSecurityException yields false. For a
     * non-CA signer, getBasicConstraints returns -1, so it fails even for i = 0.
     */
    public static boolean verifySignedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2, int i) {
        if (!CertificateChainCleaner.areEqual(x509Certificate.getIssuerDN(), x509Certificate2.getSubjectDN()) || x509Certificate2.getBasicConstraints() < i) {
            return false;
        }
        try {
            x509Certificate.verify(x509Certificate2.getPublicKey());
            return true;
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof BasicCertificateChainCleaner) && CertificateChainCleaner.areEqual(((BasicCertificateChainCleaner) obj).trustRootFinder, this.trustRootFinder);
    }

    @Override
    public final List clean(String str, List list) throws SSLPeerUnverifiedException {
        list.getClass();
        str.getClass();
        // The input is copied into a deque, so the caller's list is not changed, and an empty list
        // makes removeFirst throw.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        Object first = arrayDeque.removeFirst();
        first.getClass();
        arrayList.add(first);
        boolean z = false;
        // Nine steps bound the work, and a chain that does not finish in time ends in the "too
        // long" exception below.
        for (int i = 0; i < 9; i++) {
            Object obj = arrayList.get(arrayList.size() - 1);
            obj.getClass();
            X509Certificate x509Certificate = (X509Certificate) obj;
            X509Certificate trustedCert = this.trustRootFinder.findTrustRoot(x509Certificate);
            if (trustedCert != null) {
                // The trusted cert is appended unless the chain is only the leaf and the leaf is
                // itself the root, which avoids listing it twice.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                if (verifySignedBy(trustedCert, trustedCert, arrayList.size() - 2)) {
                    return arrayList;
                }
                z = true;
            } else {
                Iterator it = arrayDeque.iterator();
                it.getClass();
                while (true) {
                    if (!it.hasNext()) {
                        // When no remaining certificate signed the tail, a chain that already
                        // reached a trust root is returned as it is, and otherwise the peer is
                        // rejected.
                        if (!z) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                        }
                        return arrayList;
                    }
                    Object next = it.next();
                    next.getClass();
                    X509Certificate x509Certificate2 = (X509Certificate) next;
                    // A matching signer is removed from the deque so it cannot be used twice, and
                    // the search restarts from the new tail.
                    if (verifySignedBy(x509Certificate, x509Certificate2, arrayList.size() - 1)) {
                        it.remove();
                        arrayList.add(x509Certificate2);
                        break;
                    }
                }
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    @Override
    public final int hashCode() {
        return this.trustRootFinder.hashCode();
    }
}
