/*
 * Looks up a service handle by class, or checks whether one exists.
 */
package unnamed;

public interface ServiceRegistry {
    ServiceHandle getService(Class klass);

    boolean hasService(Class klass);
}
