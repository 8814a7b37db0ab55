/*
 * A named job for the task runner; execute returns the delay before the next run, or -1 for none.
 */
package unnamed;

public abstract class ScheduledTask {
    public final String name;

    public ScheduledTask(String name) {
        this.name = name;
    }

    public abstract long execute();
}
