/*
 * Channel handler for the first thirty map host channels (ids 0 to 29), in MapLibreMethodHandler's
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

/**
 * Serves one host-API channel of a map view: the id chosen at construction fixes which
 * MapLibreMapHostApi method every message reaches, so one instance is registered per channel.
 * onMessage casts the decoded message to the argument List and reads arguments by position, in the
 * order each method declares them. It passes one SafeResult as the method's callback, so the reply
 * can come from the map code after onMessage returns. A failure after that point does not pass
 * through this method's catch.
 */
public final class ApiCallHandler implements BasicMessageChannel.MessageHandler {
    public final MapLibreMapHostApi api;
    public final int id;

    public ApiCallHandler(MapLibreMapHostApi api, int id) {
        this.api = api;
        this.id = id;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // This cast sits before the try. A message that is not a List throws out of onMessage with
        // no reply sent. A null message passes the cast, and only cases that read arguments then
        // fail, inside the try.
        List args = (List) message;
        // Created ahead of the try so the catch can answer through the same reply as the normal
        // path.
        SafeResult result = new SafeResult(new ChannelResultWrapper(reply, 0), new ErrorMapper(6));
        try {
            switch (this.id) {
                case 0:
                    // Arguments are indexed directly. A missing position, as in
                    // mapEditGeoJsonSource sent with one argument, throws
                    // IndexOutOfBoundsException, which becomes an "error" reply.
                    this.api.mapEditGeoJsonSource((String) args.get(0), (String) args.get(1), result);
                    return;
                case 1:
                    this.api.mapEditGeoJsonUrl((String) args.get(0), (String) args.get(1), result);
                    return;
                case 2:
                    this.api.mapUpdate((Map) args.get(0), result);
                    return;
                case 3:
                    this.api.mapSetLayerFilter((String) args.get(0), args.get(1), result);
                    return;
                case 4:
                    this.api.mapGetStyle(result);
                    return;
                case 5:
                    this.api.mapSetCustomHeaders((Map) args.get(0), result);
                    return;
                case 6:
                    this.api.mapGetCustomHeaders(result);
                    return;
                case 7:
                    // The filter goes through without a cast, so any decoded value, null included,
                    // reaches the api unchanged; the same holds for the two query cases that
                    // follow.
                    this.api.mapQueryRenderedFeaturesAtPoint((List) args.get(0), (List) args.get(1), args.get(2), result);
                    return;
                case 8:
                    this.api.mapQueryRenderedFeaturesInRect((List) args.get(0), (List) args.get(1), args.get(2), result);
                    return;
                case 9:
                    this.api.mapQuerySourceFeatures((String) args.get(0), (String) args.get(1), args.get(2), result);
                    return;
                case 10:
                    // Cases taking only the result never read args, so an empty list or a null
                    // message works for them.
                    this.api.mapWaitForMap(result);
                    return;
                case 11:
                    this.api.sourceGetClusterExpansionZoom((String) args.get(0), (String) args.get(1), result);
                    return;
                case 12:
                    this.api.sourceGetClusterChildren((String) args.get(0), (String) args.get(1), result);
                    return;
                case 13:
                    // Both counts must decode as Long; any other numeric type fails the cast and
                    // becomes an error reply.
                    this.api.sourceGetClusterLeaves((String) args.get(0), (String) args.get(1), (Long) args.get(2), (Long) args.get(3), result);
                    return;
                case 14:
                    this.api.cameraAnimate((List) args.get(0), (Long) args.get(1), result);
                    return;
                case 15:
                    this.api.mapInvalidateAmbientCache(result);
                    return;
                case 16:
                    this.api.mapClearAmbientCache(result);
                    return;
                case 17:
                    this.api.locationComponentGetLastLocation(result);
                    return;
                case 18:
                    this.api.mapGetVisibleRegion(result);
                    return;
                case 19:
                    // The image payload must decode as byte[]; the Long and Boolean after it are
                    // cast just as strictly.
                    this.api.styleAddImage((String) args.get(0), (byte[]) args.get(1), (Long) args.get(2), (Boolean) args.get(3), result);
                    return;
                case 20:
                    this.api.styleAddImageSource((String) args.get(0), (byte[]) args.get(1), (Long) args.get(2), (List) args.get(3), result);
                    return;
                case 21:
                    this.api.mapSetTelemetryEnabled((Boolean) args.get(0), result);
                    return;
                case 22:
                    this.api.styleUpdateImageSource((String) args.get(0), (byte[]) args.get(1), (Long) args.get(2), (List) args.get(3), result);
                    return;
                case 23:
                    this.api.mapToScreenLocation((List) args.get(0), result);
                    return;
                case 24:
                    this.api.mapToScreenLocationBatch((List) args.get(0), result);
                    return;
                case 25:
                    this.api.styleRemoveSource((String) args.get(0), result);
                    return;
                case 26:
                    this.api.cameraMove((List) args.get(0), result);
                    return;
                case 27:
                    this.api.styleAddLayer((String) args.get(0), result);
                    return;
                case 28:
                    this.api.styleAddLayerBelow((String) args.get(0), (String) args.get(1), result);
                    return;
                // Any id outside 0 to 28, such as -1 or 30, lands here and removes a layer.
                default:
                    this.api.styleRemoveLayer((String) args.get(0), result);
                    return;
            }
        } catch (RuntimeException throwable) {
            result.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
        }
    }
}
