/*
 * The owner of a lifecycle, handed to its observers.
 */
package unnamed;

public interface OwnerHandle {
}
