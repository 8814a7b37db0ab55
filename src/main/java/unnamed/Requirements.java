/*
 * The lowest Play services version the project's Play services clients ask for (the one
 * TelemetryServiceClient.getMinApkVersion names).
 */
package unnamed;

public final class Requirements {
    public static final int MIN_VERSION = 203400000;
}
