/*
 * A service a plugin registry hands out by class.
 */
package unnamed;

public interface ServiceHandle {
}
