/*
 * Outcome of a channel operation that failed; ClosedState is the closed case.
 */
package unnamed;

public class SnapshotResult {
}
