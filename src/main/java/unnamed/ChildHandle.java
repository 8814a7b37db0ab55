/*
 * Handle of a child job in its parent: the child reports its cancellation through childCancelled,
 * which tells whether the parent took it over.
 */
package unnamed;

public interface ChildHandle extends DisposableHandle {
    boolean childCancelled(Throwable cause);

    ParentNode getParent();
}
