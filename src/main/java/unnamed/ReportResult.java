/*
 * The result of running a ReportSource: the source, the error it failed with (or null) and a code.
 */
package unnamed;

public final class ReportResult {
    public final ReportSource source;
    public final Throwable error;
    public final int code;

    public ReportResult(ReportSource source, Throwable error, int code) {
        this.source = source;
        this.error = error;
        this.code = code;
    }
}
