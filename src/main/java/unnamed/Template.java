/*
 * What a car screen shows: one of the host's templates.
 */
package unnamed;

public interface Template {
}
