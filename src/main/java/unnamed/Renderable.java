/*
 * Something that draws onto the car's surface.
 */
package unnamed;

public interface Renderable {
}
