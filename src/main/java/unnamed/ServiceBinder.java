/*
 * Unbinds a Play services client connection.
 */
package unnamed;

import android.content.Context;

public interface ServiceBinder {
    void unbindQuietly(Context context, ClientServiceConnection connection);
}
