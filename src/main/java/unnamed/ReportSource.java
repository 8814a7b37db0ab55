/*
 * A source of one report result.
 */
package unnamed;

public interface ReportSource {
    ReportResult execute();
}
