/*
 * Listener told when a Play services client connects or fails to.
 */
package unnamed;

public interface ConnectionListener {
}
