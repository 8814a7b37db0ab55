/*
 * Scheduled job that runs one ReportSource and hands its result to a registry. A thrown error is
 * turned into a failure result instead of escaping.
 */
package unnamed;

public final class ReportTask extends ScheduledTask {
    public final ReportSource task;
    public final ReportRegistry registry;

    public ReportTask(String name, ReportSource task, ReportRegistry registry) {
        super(name);
        this.task = task;
        this.registry = registry;
    }

    @Override
    public final long execute() {
        try {
            ReportSource task = this.task;
            ReportResult result;
            try {
                result = task.execute();
            } catch(Throwable error) {
                // Any throwable from the source, including errors, becomes a ReportResult carrying
                // the error and code 2.
                result = new ReportResult(task, error, 2);
            }
            ReportRegistry registry = this.registry;
            // A result is stored only if the source is still in pending, so a source removed while
            // it ran leaves no result behind.
            if(registry.pending.contains(task)) {
                registry.results.put(result);
            }
            return -1L;
        } catch(Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
