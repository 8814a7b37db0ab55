/*
 * A TLS cipher suite by its Java name; INSTANCES holds every suite made so far by name.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CipherSuite {
    public static final LinkedHashMap INSTANCES = new LinkedHashMap();
    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public final String toString() {
        return this.javaName;
    }
}
