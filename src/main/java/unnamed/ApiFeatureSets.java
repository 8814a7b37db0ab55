/*
 * The API features the project's Play services clients ask for.
 */
package unnamed;

public final class ApiFeatureSets {
    public static final ApiFeature[] telemetryFeatures = {new ApiFeature("CLIENT_TELEMETRY", 1L)};
}
