/*
 * Context key of the job element (JobCanceller).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class JobKey implements CoroutineContext.Key {
    public static final JobKey INSTANCE = new JobKey();
}
