/*
 * Channel handler for thirty more map host channels (ids 0 to 29), in MapLibreMethodHandler's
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
 * Routes each Flutter message to one map host API method, chosen by the fixed id given at
 * construction and never by anything in the message. The message must be a List of positional
 * arguments. Each case casts its entries to the exact types the API method declares and passes a
 * fresh result holder, which the API method completes. Casting or indexing failures inside the
 * switch surface as RuntimeExceptions and become an error reply instead of escaping.
 */
public final class ApiVoidHandler implements BasicMessageChannel.MessageHandler {
    public final MapLibreMapHostApi api;
    /**
     * Fixed channel id, and it alone picks the switch case. An instance registered under the wrong
     * channel calls the wrong API method, and nothing fails until a cast does.
     */
    public final int id;

    public ApiVoidHandler(MapLibreMapHostApi api, int id) {
        this.api = api;
        this.id = id;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // This cast sits outside the try, so a message that is not a List throws out of onMessage,
        // where ChannelMessageHandler logs it and replies null. A null message passes the cast and
        // fails at args.get inside the try, except in cases 2 and 24, which read no arguments.
        List args = (List) message;
        // A new result is built for each message, so each call answers its own reply.
        // ChannelResultWrapper's kind of 0 only labels the call and does not change how answers
        // are encoded.
        SafeResult result = new SafeResult(new ChannelResultWrapper(reply, 0), new ErrorMapper(6));
        try {
            // Each case returns right after its call. The reply goes out when the API method
            // completes the result, not here.
            switch (this.id) {
                case 0:
                    this.api.styleMoveLayer((String) args.get(0), (String) args.get(1), result);
                    return;
                case 1:
                    this.api.styleSetFilter((String) args.get(0), args.get(1), result);
                    return;
                case 2:
                    this.api.mapGetTelemetryEnabled(result);
                    return;
                case 3:
                    this.api.styleGetFilter((String) args.get(0), result);
                    return;
                case 4:
                    this.api.mapToLatLng((List) args.get(0), result);
                    return;
                case 5:
                    // The argument must already be a Double. A boxed value of any other type
                    // throws ClassCastException, which is caught below.
                    this.api.mapGetMetersPerPixelAtLatitude((Double) args.get(0), result);
                    return;
                case 6:
                    this.api.sourceAddGeoJson((String) args.get(0), (String) args.get(1), result);
                    return;
                case 7:
                    this.api.sourceSetGeoJson((String) args.get(0), (String) args.get(1), result);
                    return;
                case 8:
                    // The tracking mode must arrive as a Long, for example 1L. An Integer 1 fails
                    // the cast and comes back as an error reply.
                    this.api.mapUpdateMyLocationTrackingMode((Long) args.get(0), result);
                    return;
                case 9:
                    this.api.mapSetCameraBounds((List) args.get(0), result);
                    return;
                case 10:
                    // The layer-add cases share this eight-argument layout. The eighth entry is
                    // passed uncast as Object, so any value, null included, reaches the API. A
                    // list shorter than eight throws IndexOutOfBoundsException, caught below.
                    this.api.symbolLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 11:
                    this.api.lineLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 12:
                    this.api.layerSetProperties((String) args.get(0), (Map) args.get(1), result);
                    return;
                case 13:
                    this.api.mapSetMaximumFps((Long) args.get(0), result);
                    return;
                case 14:
                    this.api.circleLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 15:
                    this.api.fillLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 16:
                    this.api.fillExtrusionLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 17:
                    this.api.styleAddSource((String) args.get(0), (Map) args.get(1), result);
                    return;
                case 18:
                    this.api.rasterLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 19:
                    this.api.hillshadeLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 20:
                    this.api.locationComponentSetTrackingCameraOptions((Map) args.get(0), result);
                    return;
                case 21:
                    this.api.colorReliefLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 22:
                    this.api.backgroundLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 23:
                    this.api.heatmapLayerAdd((String) args.get(0), (String) args.get(1), (Map) args.get(2), (String) args.get(3), (String) args.get(4), (Double) args.get(5), (Double) args.get(6), args.get(7), result);
                    return;
                case 24:
                    this.api.mapForceOnlineMode(result);
                    return;
                case 25:
                    this.api.sourceSetFeature((String) args.get(0), (String) args.get(1), result);
                    return;
                case 26:
                    this.api.sourceSetFeatureState((String) args.get(0), (String) args.get(1), (String) args.get(2), (Map) args.get(3), result);
                    return;
                case 27:
                    this.api.sourceRemoveFeatureState((String) args.get(0), (String) args.get(1), (String) args.get(2), (String) args.get(3), result);
                    return;
                case 28:
                    this.api.sourceGetFeatureState((String) args.get(0), (String) args.get(1), (String) args.get(2), result);
                    return;
                default:
                    // Every id outside 0 to 28 lands here, negative ones included, so ids 29 and
                    // 35 both call styleSetLight.
                    this.api.styleSetLight((Map) args.get(0), result);
                    return;
            }
        } catch (RuntimeException throwable) {
            // Only RuntimeExceptions are caught. The error carries the fixed code "error", the
            // exception's message (which may be null) and its full stack trace as details.
            result.error("error", throwable.getMessage(), Log.getStackTraceString(throwable));
        }
    }
}
