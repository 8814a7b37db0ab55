/*
 * The library-wide side of the map plugin that the channel handlers call into (MapLibreManager).
 */
package unnamed;

public interface PluginDelegate {
}
