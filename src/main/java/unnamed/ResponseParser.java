/*
 * Parses service responses.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResponseParser {
    /**
     * A successful status hands value to the callback, any other keeps the status as its failure.
     */
    public static void deliverStatus(Status status, Object value, StatusCallback callback) {
        if (status.isSuccess()) {
            callback.result = value;
        } else {
            callback.failure = status;
        }
        callback.done = true;
    }
}
