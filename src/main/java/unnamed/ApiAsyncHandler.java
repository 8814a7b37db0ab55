/*
 * Channel handler for the last twenty map host channels (ids 0 to 19), in MapLibreMethodHandler's
 * pattern: each instance is bound to one id, and onMessage switches on it, unpacks the positional
 * arguments from the message List and calls one method of the map host API. Every case answers
 * through a SafeResult: a value comes back as [value], an error as [code, message, details], and a
 * RuntimeException thrown on the way (a wrong argument type included) as an "error" reply with
 * its message and stack trace. As in MapLibreMethodHandler, the last case is the default one.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

public final class ApiAsyncHandler implements BasicMessageChannel.MessageHandler {
    public final MapLibreMapHostApi api;
    public final int id;

    public ApiAsyncHandler(MapLibreMapHostApi api, int id) {
        this.api = api;
        this.id = id;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List args = (List) message;
        SafeResult result = new SafeResult(new ChannelResultWrapper(reply, 0), new ErrorMapper(6));
        try {
            switch (this.id) {
                case 0:
                    this.api.styleSetGlobalStateProperty((String) args.get(0), args.get(1), result);
                    return;
                case 1:
                    this.api.styleGetGlobalState(result);
                    return;
                case 2:
                    this.api.locationComponentSetManualLocation((List) args.get(0), result);
                    return;
                case 3:
                    this.api.layerSetVisibility((String) args.get(0), (Boolean) args.get(1), result);
                    return;
                case 4:
                    this.api.layerSetVisibilityBatch((Map) args.get(0), result);
                    return;
                case 5:
                    this.api.mapPause(result);
                    return;
                case 6:
                    this.api.layerSetZoomRange((String) args.get(0), (Double) args.get(1), (Double) args.get(2), result);
                    return;
                case 7:
                    this.api.layerGetVisibility((String) args.get(0), result);
                    return;
                case 8:
                    this.api.mapTakeSnapshot(result);
                    return;
                case 9:
                    this.api.styleGetLayerIds(result);
                    return;
                case 10:
                    this.api.styleGetSourceIds(result);
                    return;
                case 11:
                    this.api.styleGetLayerProperties((String) args.get(0), result);
                    return;
                case 12:
                    this.api.styleGetSourceProperties((String) args.get(0), result);
                    return;
                case 13:
                    this.api.styleSetStyle((String) args.get(0), result);
                    return;
                case 14:
                    this.api.mapMatchMapLanguageWithDeviceDefault(result);
                    return;
                case 15:
                    this.api.mapUpdateContentInsets((List) args.get(0), result);
                    return;
                case 16:
                    this.api.mapResume(result);
                    return;
                case 17:
                    this.api.mapSetMapLanguage((String) args.get(0), result);
                    return;
                case 18:
                    this.api.cameraEase((List) args.get(0), (Long) args.get(1), result);
                    return;
                default:
                    this.api.mapQueryCameraPosition(result);
                    return;
            }
        } catch (RuntimeException throwable) {
            result.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
        }
    }
}
