/*
 * Trust root index over a fixed array of CA certificates, grouped by subject. A CA is the trust
 * root of a certificate when its subject is the certificate's issuer and its key verifies the
 * certificate's signature. Two indexes over the same CAs are equal.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public final class ArrayTrustRootIndex implements TrustRootIndex {
    public final LinkedHashMap subjectToCaCerts = new LinkedHashMap();

    public ArrayTrustRootIndex(X509Certificate[] caCerts) {
        for (X509Certificate caCert : caCerts) {
            List list = (List) this.subjectToCaCerts.get(caCert.getSubjectX500Principal());
            if (list == null) {
                list = new ArrayList();
                this.subjectToCaCerts.put(caCert.getSubjectX500Principal(), list);
            }
            list.add(caCert);
        }
    }

    @Override
    public final X509Certificate findTrustRoot(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        List list = (List) this.subjectToCaCerts.get(issuer);
        if (list == null) {
            return null;
        }
        for (Object caCert : list) {
            try {
                cert.verify(((X509Certificate) caCert).getPublicKey());
                return (X509Certificate) caCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ArrayTrustRootIndex) && ((ArrayTrustRootIndex) obj).subjectToCaCerts.equals(this.subjectToCaCerts));
    }

    @Override
    public final int hashCode() {
        return this.subjectToCaCerts.hashCode();
    }
}
