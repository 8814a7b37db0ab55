/*
 * Records that the screen has been fully drawn.
 */
package unnamed;

public final class FullyDrawnReporter {
    public boolean reportedFullyDrawn;

    public final synchronized void reportFullyDrawn() {
        this.reportedFullyDrawn = true;
    }
}
