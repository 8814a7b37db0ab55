/*
 * Absolute paths of the files in use, guarded by LOCK.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class FileCache {
    public static final Object LOCK = new Object();
    public static final Set cache = new HashSet();
}
