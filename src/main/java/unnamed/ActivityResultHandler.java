/*
 * Receives activity results.
 */
package unnamed;

import android.content.Intent;

/**
 * Callback taking request code, result code and result Intent, returning a boolean.
 */
public interface ActivityResultHandler {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
