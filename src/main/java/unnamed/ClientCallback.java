/*
 * Receives what a location client reports.
 */
package unnamed;

public interface ClientCallback {
}
