/*
 * A stateless singleton handle for when no real resource or parent exists: dispose does nothing,
 * child cancellation is never accepted, and the parent is always null.
 */
package unnamed;

/**
 * A handle that has nothing to dispose and no parent.
 */
public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose() { /* do nothing */ }

    @Override
    public boolean childCancelled(Throwable cause) { return false; }

    @Override
    public ParentNode getParent() { return null; }

    @Override
    public String toString() { return "NonDisposableHandle"; }
}
