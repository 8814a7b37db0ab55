/*
 * Interface for cancelling with a CancellationException; its key constant is the shared
 * JobKey.INSTANCE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobCanceller extends DataEntry {
    public static final JobKey key = JobKey.INSTANCE;

    void cancel(CancellationException cancellationException);
}
