/*
 * Adds a bitmap image source to the current map style, pinned to a four-corner quad, and answers
 * the channel call with success or an error. The checks run in order: style readiness, then
 * coordinate validity, then image decoding, and each failure reports an error and stops, so
 * nothing is decoded or added when an earlier check fails. On success, the quad is recorded under
 * the image id in the controller's own bookkeeping.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;

import org.maplibre.android.geometry.LatLngQuad;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.ImageSource;

public final class AddImageCallback implements ChannelFunction {
    public final MapControllerHolder renderer;
    public final String imageId;
    public final byte[] imageBytes;
    public final long dataLength;
    public final QuadCoordinates quad;

    public AddImageCallback(MapControllerHolder renderer, String imageId, byte[] imageBytes, long dataLength, QuadCoordinates quad){
        this.renderer = renderer;
        this.imageId = imageId;
        this.imageBytes = imageBytes;
        this.dataLength = dataLength;
        this.quad = quad;
    }

    @Override
    public final Object invoke(Object obj) {
        MethodResult result = (MethodResult) obj;
        result.getClass();
        MapController mapController = this.renderer.mapController;

        Style style = mapController.style;
        // A null style, or one whose fullyLoaded flag is false, fails the call with STYLE_NOT_READY before
        // any coordinate or image work.
        if (style == null || !style.fullyLoaded) {
            result.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            return Unit.INSTANCE;
        }

        QuadCoordinates coordinates = this.quad;
        // Returns true when the coordinates were rejected and the error was already reported
        if (MapController.reportInvalidCoordinates(GeometryConverter.toCoordinateList(coordinates), result)) {
            return Unit.INSTANCE;
        }

        // Only the first dataLength bytes are decoded, so the length must fit in an int and must
        // not exceed imageBytes.length.
        int length = NumberConversions.toIntExact(this.dataLength);
        Bitmap bitmap = BitmapFactory.decodeByteArray(this.imageBytes, 0, length);
        // decodeByteArray returns null for bytes it cannot decode, which is reported as
        // INVALID_IMAGE.
        if (bitmap == null) {
            result.error("INVALID_IMAGE", "Failed to decode image bytes.", null);
            return Unit.INSTANCE;
        }

        LatLngQuad latLngQuad = GeometryConverter.toLatLngQuad(coordinates);

        Style currentStyle = mapController.style;
        ImageSource imageSource = new ImageSource();
        String str = this.imageId;
        // The source is created under imageId and placed on latLngQuad, and the bitmap is set
        // before the source is added to the style.
        imageSource.initialize(str, latLngQuad);
        imageSource.checkThread();
        imageSource.nativeSetImage(bitmap);
        currentStyle.addSource(imageSource);

        // Records the quad under this id and drops the id from removedImageSources, so an id
        // re-added after removal is no longer listed there.
        mapController.imageSourceQuads.put(str, latLngQuad);
        mapController.removedImageSources.remove(str);

        result.setResult(null);
        return Unit.INSTANCE;
    }
}
