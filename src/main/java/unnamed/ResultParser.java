/*
 * Turns an activity result into a value.
 */
package unnamed;

import android.content.Intent;

public interface ResultParser {
    Object parseResult(int resultCode, Intent intent);
}
