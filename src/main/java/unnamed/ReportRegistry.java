/*
 * The sources still waiting for a result, and the queue their results arrive on.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class ReportRegistry {
    public final Set pending = ConcurrentHashMap.newKeySet();
    public final BlockingQueue results = new LinkedBlockingQueue();
}
