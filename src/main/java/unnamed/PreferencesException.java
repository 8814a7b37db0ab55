/*
 * A preferences file that cannot be read: it does not parse, or a value has no readable case.
 */
package unnamed;

import java.io.IOException;

public final class PreferencesException extends IOException {
    public PreferencesException(String message, Throwable cause) {
        super(message, cause);
    }
}
