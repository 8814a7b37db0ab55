/*
 * Stand-in for MapLibre's MapChangeReceiver (the native renderer is not rebuilt): f lists the
 * listeners of a finished style load, g those of a finished frame. The stand-in draws no frames,
 * so it only keeps them.
 */
package org.maplibre.android.maps;

import java.util.ArrayList;

public final class MapChangeReceiver {
    public final ArrayList f = new ArrayList();
    public final ArrayList g = new ArrayList();
}
