/*
 * The font stacks a map's labels may use.
 */
package unnamed;

public enum FontStack {
    DEFAULT
}
