/*
 * Makes a new empty collection of the kind the implementation chooses.
 */
package unnamed;

public interface CollectionFactory {
    Object newCollection();
}
