/*
 * Holds the throwable that closed a snapshot result, which may be null. Equality compares causes
 * through CertificateChainCleaner.areEqual, and a null cause hashes to zero.
 */
package unnamed;

public final class ClosedState extends SnapshotResult {
    public final Throwable cause;

    public ClosedState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClosedState) {
            return CertificateChainCleaner.areEqual(this.cause, ((ClosedState) obj).cause);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
