/*
 * Stand-in for MapLibre's MapChangeReceiver (the native renderer is not rebuilt):
 * onDidFinishLoadingStyleListenerList lists the listeners of a finished style load,
 * onDidFinishRenderingFrameList those of a finished frame. The stand-in draws no frames, so it only
 * keeps them.
 */
package org.maplibre.android.maps;

import java.util.ArrayList;

public final class MapChangeReceiver {
    public final ArrayList onDidFinishLoadingStyleListenerList = new ArrayList();
    public final ArrayList onDidFinishRenderingFrameList = new ArrayList();
}
