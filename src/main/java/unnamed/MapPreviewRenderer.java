/*
 * Renders a map preview onto an Android Surface. A map bitmap from a MapLibre MapSnapshotter forms
 * the background, with route lines, points of interest, position markers, a count badge and an
 * attribution strip drawn over it. updateCamera picks a target camera, either fitting the current
 * route or following the marker, and only replaces the stored camera when the zoom or position has
 * moved enough. Each replacement calls requestSnapshot for a fresh bitmap. Meanwhile draw reuses
 * the last bitmap, shifting and scaling it from the camera it was taken at to the current one, so
 * the overlay stays aligned between snapshots. All inputs are read from public mutable fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.math.Constants;

import org.maplibre.android.MapLibre;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Style;
import org.maplibre.android.snapshotter.MapSnapshotter;

public final class MapPreviewRenderer implements Renderable {
    public final androidx.car.app.CarContext carContext;
    public Surface surface;
    public int width;
    public int height;
    public float scale;
    /**
     * Visible region inside the surface. Camera placement centres content on this rectangle rather
     * than on the whole surface, and the badge and attribution are anchored to its bottom corners.
     */
    public Rect viewport;
    public Route route;
    /**
     * Alternative routes, drawn grey beneath the main route; the constructor starts both this and
     * pois from EmptyCollection.INSTANCE.
     */
    public List routes;
    public List pois;
    public GeoPoint markerLocation;
    public float bearing;
    public GeoPoint fallbackLocation;
    public Integer badgeCount;
    /**
     * When true, updateCamera tracks markerLocation; when false and the route has at least two
     * points, it frames the whole route instead.
     */
    public boolean followMarker;
    /**
     * Distance along the route that divides the part already passed from the part ahead. draw
     * colours only the part beyond this value, and values of zero or less colour the whole route.
     */
    public double splitDistance;
    /**
     * Subtracted from zoom 16 when following the marker with a route present, so a positive value
     * zooms out.
     */
    public double zoomOffset;
    /**
     * Camera the overlay is projected with; it stays null until updateCamera finds a target, and
     * draw paints only the background colour until then.
     */
    public CameraState camera;
    public final Paint routePaint;
    public final Paint markerPaint;
    public final Paint ringPaint;
    public MapSnapshotter snapshotter;
    /**
     * Set while a snapshot request is running, so requestSnapshot starts no second one. It is
     * reset here only when starting a request throws.
     */
    public boolean snapshotPending;
    /**
     * Size and night mode the current snapshotter was built with; a change in any of them makes
     * requestSnapshot build a new one.
     */
    public int snapshotWidth;
    public int snapshotHeight;
    public Boolean snapshotDarkMode;
    /**
     * Latest camera asked for, recorded even when a request is already running and no new one is
     * started.
     */
    public CameraState requestedCamera;
    public Bitmap snapshot;
    /**
     * Camera the snapshot bitmap was rendered at. draw needs it to map the bitmap onto the current
     * camera.
     */
    public CameraState snapshotCamera;

    public MapPreviewRenderer(androidx.car.app.CarContext carContext) {
        // Throws NullPointerException on a null context before anything is stored.
        carContext.getClass();
        this.carContext = carContext;
        this.scale = 1.0f;
        this.viewport = new Rect();
        this.routes = EmptyCollection.INSTANCE;
        this.pois = this.routes;
        this.followMarker = true;
        // Flag 1 is anti-aliasing; all three paints use it. Round caps and joins keep thick route
        // lines smooth at corners and ends.
        Paint routePaintObj = new Paint(1);
        routePaintObj.setStyle(Paint.Style.STROKE);
        routePaintObj.setStrokeCap(Paint.Cap.ROUND);
        routePaintObj.setStrokeJoin(Paint.Join.ROUND);
        this.routePaint = routePaintObj;
        this.markerPaint = new Paint(1);
        Paint ringPaintObj = new Paint(1);
        ringPaintObj.setStyle(Paint.Style.STROKE);
        ringPaintObj.setStrokeJoin(Paint.Join.ROUND);
        this.ringPaint = ringPaintObj;
    }

    // Inverse Web Mercator: normalised y (0..1) to latitude in degrees.
    public static double latitudeFromY(double y) {
        // Example: y = 0.5 gives atan(1) * 2 = π/2, which becomes 0 degrees latitude after the π/2
        // offset. Smaller y lies north.
        double angle = Math.atan(Math.exp((0.5d - y) * 2.0d * 3.141592653589793d)) * 2.0d;
        return (angle - 1.5707963267948966d) * 57.29577951308232d;
    }

    // Longitude in degrees to normalised x (0..1).
    public static double xFromLongitude(double lon) {
        // Example: -180 gives 0, 0 gives 0.5 and 180 gives 1; values outside that range are not
        // wrapped.
        return (lon + 180.0d) / 360.0d;
    }

    // Latitude in degrees to normalised Web Mercator y (0..1).
    public static double yFromLatitude(double lat) {
        double sin = Math.sin((3.141592653589793d * lat) / 180.0d);
        // Latitude 0 gives 0.5 and northern latitudes give values below 0.5. At exactly ±90
        // degrees the log term is infinite, so the result is -Infinity or +Infinity.
        return 0.5d - (Math.log((1.0d + sin) / (1.0d - sin)) / 12.566370614359172d);
    }

    // Projects a point to screen coordinates for the given camera.
    public final Pair project(GeoPoint geoPoint, CameraState cameraState) {
        // World width in pixels at this zoom: 512 units per tile scaled by 2^zoom and by the
        // display scale. Example: zoom 0 and scale 1 give 512, so a point 0.25 to the right in
        // normalised x lands 128 px right of the surface centre.
        double worldSize = Math.pow(2.0d, cameraState.zoom) * 512.0d * this.scale;
        return new Pair(Float.valueOf((float) (((xFromLongitude(geoPoint.longitude) - xFromLongitude(cameraState.center.longitude)) * worldSize) + (this.width / 2.0d))), Float.valueOf((float) (((yFromLatitude(geoPoint.latitude) - yFromLatitude(cameraState.center.latitude)) * worldSize) + (this.height / 2.0d))));
    }

    public final void updateCamera() {
        // With no surface or zero width nothing is computed or drawn, not even the background.
        if (this.surface == null || this.width == 0) {
            return;
        }
        // Centre of the viewport, which can differ from the surface centre; both branches shift
        // the camera so the chosen content lands here.
        double centerX = this.viewport.exactCenterX();
        double centerY = this.viewport.exactCenterY();
        Route currentRoute = this.route;
        List points;
        CameraState target;
        if (!this.followMarker && currentRoute != null && (points = currentRoute.points).size() > 1) {
            // Fit the whole route (and the marker, if any) into the viewport.
            GeoPoint marker = this.markerLocation;
            // Bounds are taken over the route points together with the marker, if one is set, so
            // the marker stays in frame.
            ArrayList all = CollectionUtils.plus(points, marker != null ? ResultUtils.wrapResult(marker) : EmptyCollection.INSTANCE);
            Iterator it = all.iterator();
            if (!it.hasNext()) {
                Log2.warnNoNext();
                return;
            }
            double minX = xFromLongitude(((GeoPoint) it.next()).longitude);
            while (it.hasNext()) {
                minX = Math.min(minX, xFromLongitude(((GeoPoint) it.next()).longitude));
            }
            Iterator it2 = all.iterator();
            if (!it2.hasNext()) {
                Log2.warnNoNext();
                return;
            }
            double maxX = xFromLongitude(((GeoPoint) it2.next()).longitude);
            while (it2.hasNext()) {
                maxX = Math.max(maxX, xFromLongitude(((GeoPoint) it2.next()).longitude));
            }
            Iterator it3 = all.iterator();
            if (!it3.hasNext()) {
                Log2.warnNoNext();
                return;
            }
            double minY = yFromLatitude(((GeoPoint) it3.next()).latitude);
            while (it3.hasNext()) {
                minY = Math.min(minY, yFromLatitude(((GeoPoint) it3.next()).latitude));
            }
            Iterator it4 = all.iterator();
            if (!it4.hasNext()) {
                Log2.warnNoNext();
                return;
            }
            double maxY = yFromLatitude(((GeoPoint) it4.next()).latitude);
            while (it4.hasNext()) {
                maxY = Math.max(maxY, yFromLatitude(((GeoPoint) it4.next()).latitude));
            }
            // Keeps a 40 px (scaled) margin on each side, but never fits into less than 50 px, so
            // a tiny viewport still yields a finite zoom.
            float padding = 40.0f * this.scale;
            float availableWidth = this.viewport.width() - (2.0f * padding);
            float fitWidth = availableWidth < 50.0f ? 50.0f : availableWidth;
            float availableHeight = this.viewport.height() - (2.0f * padding);
            float fitHeight = availableHeight < 50.0f ? 50.0f : availableHeight;
            double spanX = maxX - minX;
            // A floor on the span stops a zero-width route, such as a north–south line in x, from
            // making the logarithm infinite.
            if (spanX < 1.0E-9d) {
                spanX = 1.0E-9d;
            }
            double zoomX = Math.log(fitWidth / (spanX * 512.0d * this.scale)) / Constants.LN2;
            double spanY = maxY - minY;
            if (spanY < 1.0E-9d) {
                spanY = 1.0E-9d;
            }
            // The smaller of the two fitting zooms ensures both width and height fit, and the cap
            // at 17 prevents over-zooming on very short routes.
            double zoom = Math.min(Math.min(zoomX, Math.log(fitHeight / (spanY * 512.0d * this.scale)) / Constants.LN2), 17.0d);
            double centerLatitude = latitudeFromY((minY + maxY) / 2.0d);
            double worldSize = Math.pow(2.0d, zoom) * 512.0d * this.scale;
            // The camera centre is moved opposite to the viewport's offset from the surface
            // centre. Example: width 800 and a viewport centre x of 500 shift it by 100 /
            // worldSize, so the bounds' middle projects to x = 500, not 400.
            double x = xFromLongitude((minX + maxX) / 2.0d * 360.0d - 180.0d) - (centerX - this.width / 2.0d) / worldSize;
            double y = yFromLatitude(centerLatitude) - (centerY - this.height / 2.0d) / worldSize;
            target = new CameraState(new GeoPoint(latitudeFromY(y), x * 360.0d - 180.0d), zoom);
        } else {
            GeoPoint geoPoint = this.markerLocation;
            // The marker is preferred; fallbackLocation is used only when there is no marker, and
            // with neither, no camera change happens but draw still runs.
            if (geoPoint == null && (geoPoint = this.fallbackLocation) == null) {
                target = null;
            } else {
                // With a route, the anchor sits 15% of the viewport height below its centre, so
                // the marker appears lower and more road ahead is visible.
                double anchorY = centerY + (this.route != null ? this.viewport.height() * 0.15d : 0.0d);
                double zoom = this.route != null ? 16.0d - this.zoomOffset : 15.0d;
                double worldSize = Math.pow(2.0d, zoom) * 512.0d * this.scale;
                double x = xFromLongitude(geoPoint.longitude) - (centerX - this.width / 2.0d) / worldSize;
                double y = yFromLatitude(geoPoint.latitude) - (anchorY - this.height / 2.0d) / worldSize;
                target = new CameraState(new GeoPoint(latitudeFromY(y), x * 360.0d - 180.0d), zoom);
            }
        }
        // A zoom change above 0.3 always replaces the camera. Otherwise follow mode recentres only
        // when needed, and fit mode only when the centre moved more than 1e-5 degrees. Small
        // jitter therefore never triggers a new snapshot.
        if (target != null) {
            CameraState current = this.camera;
            if (current == null) {
                this.camera = target;
                requestSnapshot(target);
            } else if (!(Math.abs(current.zoom - target.zoom) > 0.3d)) {
                // In follow mode with only a fallback location and no marker, a camera that
                // already exists at a similar zoom is never moved.
                if (this.followMarker) {
                    GeoPoint marker = this.markerLocation;
                    if (marker != null) {
                        Pair position = project(marker, current);
                        float x = ((Number) position.first).floatValue();
                        float y = ((Number) position.second).floatValue();
                        // 20% margins on each side define an inner box covering 60% of the
                        // viewport. Example: a 1000 px wide viewport starting at 0 recentres once
                        // the marker's x leaves 200..800.
                        float marginX = this.viewport.width() * 0.2f;
                        float marginY = this.viewport.height() * 0.2f;
                        // Recentre only when the marker leaves the inner area of the viewport.
                        if (x < this.viewport.left + marginX || x > this.viewport.right - marginX || y < this.viewport.top + marginY || y > this.viewport.bottom - marginY) {
                            this.camera = target;
                            requestSnapshot(target);
                        }
                    }
                } else if (!current.equals(target) && (Math.abs(current.center.latitude - target.center.latitude) > 1.0E-5d || Math.abs(current.center.longitude - target.center.longitude) > 1.0E-5d)) {
                    this.camera = target;
                    requestSnapshot(target);
                }
            } else {
                this.camera = target;
                requestSnapshot(target);
            }
        }
        // Drawing always happens, whether or not the camera changed, so marker and route updates
        // appear immediately over the old bitmap.
        draw();
    }

    public final void requestSnapshot(CameraState target) {
        this.requestedCamera = target;
        // Only one request runs at a time; a call made while one is pending only updates
        // requestedCamera.
        if (this.snapshotPending) {
            return;
        }
        Context context = this.carContext;
        // uiMode masked with 48 (the night-mode bits) equal to 32 means night mode is on, which
        // selects the dark map style.
        boolean darkMode = (context.getResources().getConfiguration().uiMode & 48) == 32;
        // Requested in unscaled units, never below 64. Example: width 1280 at scale 2 requests
        // 640, and scale is then passed along with the options.
        int requestWidth = Math.max((int) (this.width / this.scale), 64);
        int requestHeight = Math.max((int) (this.height / this.scale), 64);
        try {
            MapSnapshotter mapSnapshotter = this.snapshotter;
            // The snapshotter is rebuilt only when its size or night mode no longer match;
            // otherwise the existing one is reused with a new camera.
            if (mapSnapshotter == null || requestWidth != this.snapshotWidth || requestHeight != this.snapshotHeight || !CertificateChainCleaner.areEqual(this.snapshotDarkMode, Boolean.valueOf(darkMode))) {
                // The old snapshotter's callback fields are cleared and it is cancelled before it
                // is replaced.
                if (mapSnapshotter != null) {
                    MainThreadChecker.checkMainThread("Mbgl-MapSnapshotter");
                    mapSnapshotter.callback = null;
                    mapSnapshotter.errorHandler = null;
                    mapSnapshotter.nativeCancel();
                }
                // MapLibre must be initialised with the application context before a snapshotter
                // is constructed.
                MapLibre.getInstance(context.getApplicationContext());
                MapSnapshotter.Options snapshotOptions = new MapSnapshotter.Options(requestWidth, requestHeight);
                snapshotOptions.pixelRatio = this.scale;
                Style.Builder mapStyle = new Style.Builder(3);
                mapStyle.styleUri = darkMode ? "https://tiles.openfreemap.org/styles/dark" : "https://tiles.openfreemap.org/styles/liberty";
                snapshotOptions.builder = mapStyle;
                snapshotOptions.showLogo = false;
                MapSnapshotter newSnapshotter = new MapSnapshotter(Objects.requireNonNull(context.getApplicationContext()), snapshotOptions);
                this.snapshotter = newSnapshotter;
                this.snapshotWidth = requestWidth;
                this.snapshotHeight = requestHeight;
                this.snapshotDarkMode = Boolean.valueOf(darkMode);
                mapSnapshotter = newSnapshotter;
            }
            mapSnapshotter.setCameraPosition(new CameraPosition(new LatLng(target.center.latitude, target.center.longitude), target.zoom, -1.0d, -1.0d, null));
            // Marked pending before starting, so an exception thrown by the start itself is undone
            // in the catch below.
            this.snapshotPending = true;
            SnapshotReadyCallback snapshotReadyCallback = new SnapshotReadyCallback(this, target);
            SnapshotErrorCallback snapshotErrorCallback = new SnapshotErrorCallback(2, this);
            // Starting is refused while a ready callback from an earlier start is still attached.
            if (mapSnapshotter.callback != null) {
                throw new IllegalStateException("Snapshotter was already started");
            }
            MainThreadChecker.checkMainThread("Mbgl-MapSnapshotter");
            mapSnapshotter.callback = snapshotReadyCallback;
            mapSnapshotter.errorHandler = snapshotErrorCallback;
            mapSnapshotter.nativeStart();
        } catch (Exception e) {
            // Any failure while building or starting clears the pending flag, so the next camera
            // change can try again. The error itself is dropped.
            this.snapshotPending = false;
        }
    }

    public final void draw() {
        Surface surface = this.surface;
        if (surface == null || !surface.isValid()) {
            return;
        }
        Canvas canvas;
        try {
            // If no canvas can be locked, the frame is skipped entirely.
            canvas = surface.lockHardwareCanvas();
        } catch (Exception e) {
            return;
        }
        try {
            boolean darkMode = (this.carContext.getResources().getConfiguration().uiMode & 48) == 32;
            canvas.drawColor(darkMode ? Color.rgb(16, 30, 30) : Color.rgb(236, 233, 224));
            CameraState cameraState = this.camera;
            // Returning inside the try still reaches the finally, so a frame with only the
            // background colour is posted.
            if (cameraState == null) {
                return;
            }
            Bitmap bitmap = this.snapshot;
            CameraState snapshotState = this.snapshotCamera;
            if (bitmap != null && snapshotState != null && (!bitmap.isRecycled())) {
                // Draw the last snapshot shifted and scaled to the current camera.
                Pair offset = project(snapshotState.center, cameraState);
                float offsetX = ((Number) offset.first).floatValue();
                float offsetY = ((Number) offset.second).floatValue();
                float zoomScale = (float) Math.pow(2.0d, cameraState.zoom - snapshotState.zoom);
                canvas.save();
                canvas.translate(offsetX, offsetY);
                canvas.scale(zoomScale, zoomScale);
                int w = this.width;
                int h = this.height;
                // The destination rect is width × height centred on the origin; integer halves
                // keep odd sizes covered, for example width 801 spans -400..401.
                canvas.drawBitmap(bitmap, (Rect) null, new Rect(-(w / 2), -(h / 2), w - (w / 2), h - (h / 2)), (Paint) null);
                canvas.restore();
            }
            float scale = this.scale;
            for (Route other : (List<Route>) this.routes) {
                drawPolyline(canvas, other.points, cameraState, Color.argb(200, 120, 130, 135), 7.0f * scale);
            }
            Route currentRoute = this.route;
            if (currentRoute != null) {
                List points = currentRoute.points;
                // A wide white casing comes first. The narrower teal line for the part ahead of
                // splitDistance is drawn over it, so the passed part shows only the casing.
                drawPolyline(canvas, points, cameraState, -1, 12.0f * scale);
                double split = this.splitDistance;
                List ahead = points;
                if (split > 0.0d) {
                    ahead = AppUtils.sliceLine(points, split, Double.MAX_VALUE);
                }
                drawPolyline(canvas, ahead, cameraState, Color.rgb(14, 124, 116), scale * 8.0f);
                for (RouteSegment routeSegment : (List<RouteSegment>) currentRoute.segments) {
                    double travelled = this.splitDistance;
                    // Segments entirely behind splitDistance are skipped, and a partly passed one
                    // is clipped. Example: a segment from 100 to 300 with 150 travelled is drawn
                    // from 150 to 300.
                    if (routeSegment.end > travelled) {
                        // Speed limits below 12 are drawn red, all others orange.
                        drawPolyline(canvas, AppUtils.sliceLine(points, Math.max(routeSegment.start, travelled), routeSegment.end), cameraState, routeSegment.speedLimit < 12.0d ? Color.rgb(198, 40, 40) : Color.rgb(245, 124, 0), scale * 8.0f);
                    }
                }
            }
            // The fallback location is drawn as a plain orange dot with a white ring, whether or
            // not a marker exists.
            GeoPoint fallback = this.fallbackLocation;
            if (fallback != null) {
                Pair position = project(fallback, cameraState);
                float x = ((Number) position.first).floatValue();
                float y = ((Number) position.second).floatValue();
                Paint fill = this.markerPaint;
                fill.setColor(Color.rgb(245, 166, 35));
                canvas.drawCircle(x, y, 10.0f * scale, fill);
                Paint ring = this.ringPaint;
                ring.setColor(-1);
                ring.setStrokeWidth(4.0f * scale);
                canvas.drawCircle(x, y, scale * 10.0f, ring);
            }
            for (MapFeature mapFeature : (List<MapFeature>) this.pois) {
                StationRegistry stationRegistry = ReportInput.registry;
                String typeName = mapFeature.typeName;
                stationRegistry.getClass();
                // Features whose typeName matches no registry entry are not drawn.
                ReportInput type = StationRegistry.lookup(typeName);
                if (type != null) {
                    Pair position = project(mapFeature.location, cameraState);
                    float x = ((Number) position.first).floatValue();
                    float y = ((Number) position.second).floatValue();
                    // Skip features well outside the visible area.
                    if (!(x < -50.0f) && !(y < -50.0f) && !(x > this.width + 50) && !(y > this.height + 50)) {
                        Paint fill = this.markerPaint;
                        // White disc, then a coloured disc inside it, then a white bar and dot
                        // drawn on top.
                        fill.setColor(-1);
                        canvas.drawCircle(x, y, 11.0f * scale, fill);
                        fill.setColor(type.color);
                        canvas.drawCircle(x, y, 8.5f * scale, fill);
                        fill.setColor(-1);
                        canvas.drawRect(x - (1.2f * scale), y - (5.0f * scale), (1.2f * scale) + x, y + (1.5f * scale), fill);
                        canvas.drawCircle(x, y + (4.0f * scale), scale * 1.4f, fill);
                    }
                }
            }
            GeoPoint marker = this.markerLocation;
            if (marker != null) {
                Pair position = project(marker, cameraState);
                float x = ((Number) position.first).floatValue();
                float y = ((Number) position.second).floatValue();
                Paint fill = this.markerPaint;
                fill.setColor(Color.argb(60, 245, 166, 35));
                // A translucent halo goes under the arrow. The arrow itself is drawn rotated by
                // bearing in degrees about the marker position, pointing up at bearing 0.
                canvas.drawCircle(x, y, 30.0f * scale, fill);
                canvas.save();
                canvas.translate(x, y);
                canvas.rotate(this.bearing);
                Path path = new Path();
                path.moveTo(0.0f, (-21.0f) * scale);
                path.lineTo(15.5f * scale, 17.0f * scale);
                path.lineTo(0.0f, scale * 8.5f);
                path.lineTo((-15.5f) * scale, 17.0f * scale);
                path.close();
                fill.setColor(Color.rgb(245, 166, 35));
                canvas.drawPath(path, fill);
                Paint ring = this.ringPaint;
                ring.setColor(-1);
                ring.setStrokeWidth(3.0f * scale);
                canvas.drawPath(path, ring);
                canvas.restore();
            }
            Integer num = this.badgeCount;
            if (num != null) {
                int count = num.intValue();
                float radius = 22.0f * scale;
                // The badge centre is inset from the viewport's bottom-right corner by its radius
                // plus 12 px (scaled).
                float badgeX = (this.viewport.right - radius) - (12.0f * scale);
                float badgeY = (this.viewport.bottom - radius) - (12.0f * scale);
                Paint fill = this.markerPaint;
                fill.setColor(-1);
                canvas.drawCircle(badgeX, badgeY, radius, fill);
                Paint ring = this.ringPaint;
                ring.setColor(Color.rgb(211, 47, 47));
                ring.setStrokeWidth(5.0f * scale);
                // Shrinking the ring radius by half its 5 px stroke keeps the red stroke inside
                // the white disc.
                canvas.drawCircle(badgeX, badgeY, radius - (2.5f * scale), ring);
                Paint textPaint = new Paint(1);
                textPaint.setTextSize(17.0f * scale);
                textPaint.setColor(-16777216);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setFakeBoldText(true);
                canvas.drawText(String.valueOf(count), badgeX, badgeY + (6.0f * scale), textPaint);
            }
            Paint background = this.markerPaint;
            background.setColor(Color.argb(200, 255, 255, 255));
            String str = "© OpenStreetMap · OpenFreeMap";
            Paint attributionPaint = new Paint(1);
            attributionPaint.setTextSize(scale * 10.0f);
            attributionPaint.setColor(-16777216);
            float measureText = attributionPaint.measureText("© OpenStreetMap · OpenFreeMap");
            Rect rect = this.viewport;
            // The backing box spans the measured text width plus 8 px (scaled) padding and is 16
            // px tall at the viewport's bottom-left; the text baseline sits 4 px above the bottom.
            canvas.drawRect(rect.left, rect.bottom - (16.0f * scale), 8.0f * scale + (measureText + rect.left), rect.bottom, background);
            Rect rect2 = this.viewport;
            canvas.drawText(str, rect2.left + (4.0f * scale), rect2.bottom - (scale * 4.0f), attributionPaint);
        } finally {
            // Every path after a successful lock, including the early return, posts the canvas
            // exactly once here.
            surface.unlockCanvasAndPost(canvas);
        }
    }

    public final void drawPolyline(Canvas canvas, List points, CameraState camera, int color, float width) {
        // Lists with fewer than two points produce no line.
        if (points.size() < 2) {
            return;
        }
        Path path = new Path();
        int index = 0;
        for (Object point : points) {
            int next = index + 1;
            if (index < 0) {
                ArrayUtilsKt.throwIndexOverflow();
                throw null;
            }
            Pair position = project((GeoPoint) point, camera);
            float x = ((Number) position.first).floatValue();
            float y = ((Number) position.second).floatValue();
            if (index == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            index = next;
        }
        // The shared routePaint is recoloured and resized on every call, so each line's colour and
        // width must be passed in.
        Paint paint = this.routePaint;
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }
}
