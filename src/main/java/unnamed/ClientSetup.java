/*
 * Settings a Play services client is built with.
 */
package unnamed;

public final class ClientSetup {
}
