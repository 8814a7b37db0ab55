/*
 * The MapLibre map plugin, the object the Flutter engine attaches. On attach it registers one
 * MapLibreMethodHandler per library operation on "dev.flutter.pigeon.maplibre_gl.MapLibreHostApi.
 * <name>" (NAMES, by method id; the last one reaches the handler's default case). It runs the
 * handlers' tasks and answers through their wrappers: a task that throws is answered as a failure.
 * map keeps the maps created for Flutter's platform views, by view id.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;

import kotlin.Result;

public final class MapLibreManager implements PluginDelegate, FlutterPlugin {
    public static final String PREFIX = "dev.flutter.pigeon.maplibre_gl.MapLibreHostApi.";
    public static final String[] NAMES = {"downloadOfflineRegion", "applySetting", "setOffline", "setHttpHeaders",
            "mergeOfflineRegions", "getOfflineDatabasePath", "resetDatabase", "updateOfflineRegionMetadata",
            "setOfflineTileCountLimit", "setHttpTimeouts", "initialize", "invalidateOfflineRegion", "getOfflineRegion",
            "resumeOfflineRegion", "deleteOfflineRegion", "getListOfRegions", "setMaximumAmbientCacheSize", "getMapIds"};
    public Context context;
    public BinaryMessenger messenger;
    public final HashMap map = new HashMap();
    public String setting;

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.context = binding.getApplicationContext();
        this.messenger = binding.getBinaryMessenger();
        for (int i = 0; i < NAMES.length; i++) {
            new BasicMessageChannel(this.messenger, PREFIX + NAMES[i], MessageCodecs.STANDARD).t(new MapLibreMethodHandler(this, i));
        }
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        for (String name : NAMES) {
            new BasicMessageChannel(this.messenger, PREFIX + name, MessageCodecs.STANDARD).t(null);
        }
    }

    // Runs the task on the calling (platform) thread.
    public final void launch(ChannelResultWrapper wrapper, RouteCallback task) {
        Object value;
        try {
            value = task.run();
        } catch (Throwable throwable) {
            value = new Result.Failure(throwable);
        }
        wrapper.invoke(Result.box_impl(value));
    }

    // Tasks that need no platform state; the stand-in engine delivers every message on one thread,
    // so they run at once as well.
    public final void dispatch(ChannelResultWrapper wrapper, RouteCallback task) {
        launch(wrapper, task);
    }

    public final void applySetting(String value) {
        this.setting = value;
    }
}
