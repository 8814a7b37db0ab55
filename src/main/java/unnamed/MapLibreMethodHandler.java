/*
 * Channel entry point for library-wide map operations. Each instance is bound to one methodId, and
 * onMessage switches on it, unpacks positional arguments from a List, calls into the MapLibreManager
 * behind plugin, and answers through reply. There are three reply styles: synchronous cases build
 * an envelope list and call reply.reply; SafeResult cases report a success or a caught
 * RuntimeException through a ChannelResultWrapper; the remaining cases hand a task object plus the
 * wrapper to MapLibreManager.launch or dispatch. Most branches call MapLibre.getInstance with the
 * plugin's context first, so the library is set up before use.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

import org.maplibre.android.MapLibre;
import org.maplibre.android.net.ConnectivityReceiver;
import org.maplibre.android.offline.OfflineManager;

public final class MapLibreMethodHandler implements BasicMessageChannel.MessageHandler {
    /**
     * Fixed at construction; it alone decides which case of onMessage runs for every message this
     * instance receives.
     */
    public final int methodId;
    /**
     * Must be a MapLibreManager, because every case casts it to that type before use.
     */
    public final PluginDelegate plugin;

    public MapLibreMethodHandler(PluginDelegate plugin, int id) {
        this.methodId = id;
        this.plugin = plugin;
    }

    @Override
    public final void onMessage(Object argsObj, BasicMessageChannel.Reply reply) {
        switch (this.methodId) {
            case 0: {
                // Arguments arrive as a positional list: a Long id, then two maps. The casts run
                // outside any try block, so a missing or wrongly typed argument throws out of
                // onMessage instead of becoming an error reply.
                List args = (List) argsObj;
                Object a = args.get(0);
                long j = (long) (Long) a;
                Object a2 = args.get(1);
                Map map = (Map) a2;
                Object a3 = args.get(2);
                Map map2 = (Map) a3;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 10);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                // The region creator captures the manager, both maps and the id. The answer comes
                // back later through the wrapper, not through reply directly.
                mapLibreManager.launch(wrappedReply, new OfflineRegionCreator(mapLibreManager, map, map2, j));
                return;
            }
            case 1: {
                Object a = ((List) argsObj).get(0);
                String value = (String) a;
                List out;
                // Synchronous envelope: success becomes ResultUtils.wrapResult(value). A
                // ChannelException becomes [code, message, details]; any other Throwable becomes
                // [simple class name, toString(), "Cause: …, Stacktrace: …"]. Cases 2, 5 and 10
                // use the same shape.
                try {
                    ((MapLibreManager) this.plugin).applySetting(value);
                    out = ResultUtils.wrapResult(null);
                } catch (Throwable throwable) {
                    out = throwable instanceof ChannelException
                            ? ArrayUtilsKt.toList(new Object[]{((ChannelException) throwable).code, ((ChannelException) throwable).message, ((ChannelException) throwable).details})
                            : ArrayUtilsKt.toList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtils.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
                }
                reply.reply(out);
                return;
            }
            case 2: {
                Object a = ((List) argsObj).get(0);
                boolean isEnabled = (Boolean) a;
                List out;
                try {
                    MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                    MapLibre.getInstance(mapLibreManager.context);
                    ConnectivityReceiver connectivityReceiver = ConnectivityReceiver.instance(mapLibreManager.context);
                    // true stores Boolean.FALSE as the receiver's override and false stores null.
                    // The following call then receives false or, when the override is null, the
                    // receiver's own isConnected() value.
                    Boolean enabled = isEnabled ? Boolean.FALSE : null;
                    connectivityReceiver.connected = enabled;
                    connectivityReceiver.notifyListeners(enabled != null ? enabled.booleanValue() : connectivityReceiver.isConnected());
                    out = ResultUtils.wrapResult(null);
                } catch (Throwable throwable) {
                    out = throwable instanceof ChannelException
                            ? ArrayUtilsKt.toList(new Object[]{((ChannelException) throwable).code, ((ChannelException) throwable).message, ((ChannelException) throwable).details})
                            : ArrayUtilsKt.toList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtils.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
                }
                reply.reply(out);
                return;
            }
            case 3: {
                Object a = ((List) argsObj).get(0);
                Map map = (Map) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 4);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                // SafeResult reports through the wrapper. A RuntimeException thrown while starting
                // the load becomes an "error" reply with its message and stack trace instead of
                // leaving onMessage.
                SafeResult safeResult = new SafeResult(wrappedReply, new ErrorMapper(6));
                try {
                    MapLibre.getInstance(mapLibreManager.context);
                    MapLibreLoader.load(new MapOptionsWrapper(map), safeResult);
                    Unit unit = Unit.INSTANCE;
                } catch (RuntimeException throwable) {
                    safeResult.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
                }
                return;
            }
            case 4: {
                Object a = ((List) argsObj).get(0);
                String offlineRegionId = (String) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 12);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                // A single String region id is passed, and OfflineTask is built with the manager,
                // the id and mode 1.
                mapLibreManager.launch(wrappedReply, new OfflineTask(mapLibreManager, 1, offlineRegionId));
                return;
            }
            case 5: {
                List out;
                try {
                    MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                    MapLibre.getInstance(mapLibreManager.context);
                    // Only builds the absolute path of mbgl-offline.db inside the app's files
                    // directory; whether the file exists is not checked.
                    File dbFile = new File(mapLibreManager.context.getFilesDir(), "mbgl-offline.db");
                    String path = dbFile.getAbsolutePath();
                    out = ResultUtils.wrapResult(path);
                } catch (Throwable throwable) {
                    out = throwable instanceof ChannelException
                            ? ArrayUtilsKt.toList(new Object[]{((ChannelException) throwable).code, ((ChannelException) throwable).message, ((ChannelException) throwable).details})
                            : ArrayUtilsKt.toList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtils.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
                }
                reply.reply(out);
                return;
            }
            case 6: {
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 8);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                Context context = mapLibreManager.context;
                SafeResult safeResult = new SafeResult(wrappedReply, new ErrorMapper(5));
                try {
                    MapLibre.getInstance(context);
                    HashMap unused = OfflineStorage.cache;
                    // The offline manager for this context gets an adapter that forwards its
                    // callback into safeResult, so the reply is sent when that callback fires.
                    OfflineManager.Companion.getInstance(context).resetDatabase(new OfflineCallbackAdapter(safeResult));
                    Unit unit = Unit.INSTANCE;
                } catch (RuntimeException throwable) {
                    safeResult.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
                }
                return;
            }
            case 7: {
                List args = (List) argsObj;
                Object a = args.get(0);
                long j = (long) (Long) a;
                Object a2 = args.get(1);
                Map map = (Map) a2;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 6);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                mapLibreManager.launch(wrappedReply, new OfflineMetadataTask(mapLibreManager, j, map));
                return;
            }
            case 8: {
                Object a = ((List) argsObj).get(0);
                long j = (long) (Long) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 9);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                Context context = mapLibreManager.context;
                // Negative limits are rejected before MapLibre is touched. For example, -1 fails
                // with INVALID_ARGUMENT "limit must be >= 0 (got -1)", delivered to the wrapper as
                // a Result.Failure, while 0 is accepted.
                if (j < 0) {
                    String str = "limit must be >= 0 (got " + j + ")";
                    ChannelException mapError = new ChannelException("INVALID_ARGUMENT", str, null);
                    wrappedReply.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(mapError))));
                } else {
                    SafeResult safeResult = new SafeResult(wrappedReply, new ErrorMapper(6));
                    try {
                        MapLibre.getInstance(context);
                        HashMap unused = OfflineStorage.cache;
                        OfflineManager.Companion.getInstance(context).setOfflineMapboxTileCountLimit(j);
                        // Success with a null value is reported as soon as the limit call returns.
                        safeResult.setResult(null);
                        Unit unit = Unit.INSTANCE;
                    } catch (RuntimeException throwable) {
                        safeResult.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
                    }
                }
                return;
            }
            case 9: {
                List args = (List) argsObj;
                // Both bounds stay boxed, so a null in either slot reaches the task without an
                // unboxing failure.
                Long startTime = (Long) args.get(0);
                Long endTime = (Long) args.get(1);
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 13);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                // Unlike the neighbouring cases, this task is built from the two bounds and mode
                // 2, without the manager.
                mapLibreManager.dispatch(wrappedReply, new OfflineTask(startTime, 2, endTime));
                return;
            }
            case 10: {
                List out;
                try {
                    // Only sets up MapLibre for the plugin's context and replies with a null
                    // success.
                    MapLibre.getInstance(((MapLibreManager) this.plugin).context);
                    out = ResultUtils.wrapResult(null);
                } catch (Throwable throwable) {
                    out = throwable instanceof ChannelException
                            ? ArrayUtilsKt.toList(new Object[]{((ChannelException) throwable).code, ((ChannelException) throwable).message, ((ChannelException) throwable).details})
                            : ArrayUtilsKt.toList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtils.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
                }
                reply.reply(out);
                return;
            }
            case 11: {
                Object a = ((List) argsObj).get(0);
                long j = (long) (Long) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 1);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                // Cases 11, 12 and 13 share OfflineRegionTask and differ only in the last
                // constructor argument (0, 1, 2). Case 13 also uses launch where 11 and 12 use
                // dispatch.
                mapLibreManager.dispatch(wrappedReply, new OfflineRegionTask(mapLibreManager, j, 0));
                return;
            }
            case 12: {
                Object a = ((List) argsObj).get(0);
                long j = (long) (Long) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 3);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                mapLibreManager.dispatch(wrappedReply, new OfflineRegionTask(mapLibreManager, j, 1));
                return;
            }
            case 13: {
                Object a = ((List) argsObj).get(0);
                long j = (long) (Long) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 7);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                mapLibreManager.launch(wrappedReply, new OfflineRegionTask(mapLibreManager, j, 2));
                return;
            }
            case 14: {
                Object a = ((List) argsObj).get(0);
                long j = (long) (Long) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 2);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                Context context = mapLibreManager.context;
                SafeResult safeResult = new SafeResult(wrappedReply, new ErrorMapper(6));
                try {
                    MapLibre.getInstance(context);
                    // handleRegion receives safeResult and replies through it. A RuntimeException
                    // thrown before that reply is reported by the catch below instead.
                    OfflineStorage.handleRegion(safeResult, context, j);
                    Unit unit = Unit.INSTANCE;
                } catch (RuntimeException throwable) {
                    safeResult.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
                }
                return;
            }
            case 15: {
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 0);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                Context context = mapLibreManager.context;
                SafeResult safeResult = new SafeResult(wrappedReply, new ErrorMapper(6));
                try {
                    MapLibre.getInstance(context);
                    HashMap unused = OfflineStorage.cache;
                    // Region listing goes through an adapter that feeds its callback into
                    // safeResult.
                    OfflineManager.Companion.getInstance(context).listOfflineRegions(new OfflineRegionListAdapter(safeResult));
                    Unit unit = Unit.INSTANCE;
                } catch (RuntimeException throwable) {
                    safeResult.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
                }
                return;
            }
            case 16: {
                Object a = ((List) argsObj).get(0);
                long j = (long) (Long) a;
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 11);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                Context context = mapLibreManager.context;
                // Same guard as the tile-count limit: -5 fails with "bytes must be >= 0 (got -5)",
                // while 0 proceeds to the offline manager.
                if (j < 0) {
                    String str = "bytes must be >= 0 (got " + j + ")";
                    ChannelException mapError = new ChannelException("INVALID_ARGUMENT", str, null);
                    wrappedReply.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(mapError))));
                } else {
                    SafeResult safeResult = new SafeResult(wrappedReply, new ErrorMapper(6));
                    try {
                        MapLibre.getInstance(context);
                        HashMap unused = OfflineStorage.cache;
                        OfflineManager.Companion.getInstance(context).setMaximumAmbientCacheSize(j, new OfflineCallbackAdapter(safeResult));
                        Unit unit = Unit.INSTANCE;
                    } catch (RuntimeException throwable) {
                        safeResult.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
                    }
                }
                return;
            }
            // Any other methodId, including negative ones, ends up here and dispatches a
            // MapLibreTask with mode 2.
            default: {
                ChannelResultWrapper wrappedReply = new ChannelResultWrapper(reply, 5);
                MapLibreManager mapLibreManager = (MapLibreManager) this.plugin;
                mapLibreManager.dispatch(wrappedReply, new MapLibreTask(2, mapLibreManager));
                return;
            }
        }
    }
}
