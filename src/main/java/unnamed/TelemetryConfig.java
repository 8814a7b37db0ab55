/*
 * Options of the client-telemetry service.
 */
package unnamed;

public final class TelemetryConfig {
}
