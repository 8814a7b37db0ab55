/*
 * Holds the plugin's one log tree.
 */
package unnamed;

public final class Logging {
    public static final LogTree tree = new LogTree();
}
