/*
 * The structure an ArrayIteratorBase walks over.
 */
package unnamed;

public interface IteratorOwner {
}
