/*
 * The map host API: one method per channel that MapLibreMapHostApiSetup registers (80 in all),
 * with the channel's positional arguments typed, and the MethodResult it answers through. Geometry
 * travels as lists: a LatLng as [lat, lng], a screen point as [x, y], bounds as
 * [[south, west], [north, east]], a camera update as [kind, ...]. MapController implements it.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Every method returns void and takes its MethodResult last, so an implementation can answer from
 * a later callback instead of before it returns. The boxed parameter types (Long, Double, Boolean)
 * can hold null, unlike primitives.
 */
public interface MapLibreMapHostApi {
    /**
     * Replaces a GeoJSON source's data with inline GeoJSON text; mapEditGeoJsonUrl below does the
     * same for the same source id from a URL string.
     */
    void mapEditGeoJsonSource(String sourceId, String geojson, MethodResult result);

    void mapEditGeoJsonUrl(String sourceId, String url, MethodResult result);

    /**
     * The options arrive as a raw Map, so the keys and value types are whatever the channel sent
     * and are not checked by this signature.
     */
    void mapUpdate(Map options, MethodResult result);

    /**
     * Filters here and in styleSetFilter and the layer-add methods are typed Object because the
     * channel passes the filter value as it decoded it.
     */
    void mapSetLayerFilter(String layerId, Object filter, MethodResult result);

    void mapGetStyle(MethodResult result);

    void mapSetCustomHeaders(Map headers, MethodResult result);

    void mapGetCustomHeaders(MethodResult result);

    /**
     * point is an [x, y] screen point; layerIds and filter narrow which rendered features are
     * returned.
     */
    void mapQueryRenderedFeaturesAtPoint(List point, List layerIds, Object filter, MethodResult result);

    void mapQueryRenderedFeaturesInRect(List rect, List layerIds, Object filter, MethodResult result);

    void mapQuerySourceFeatures(String sourceId, String sourceLayer, Object filter, MethodResult result);

    void mapWaitForMap(MethodResult result);

    /**
     * The cluster calls name the cluster by its feature serialized as JSON text, not by an id.
     */
    void sourceGetClusterExpansionZoom(String sourceId, String featureJson, MethodResult result);

    void sourceGetClusterChildren(String sourceId, String featureJson, MethodResult result);

    /**
     * limit and offset page through the cluster's leaves and are boxed Longs.
     */
    void sourceGetClusterLeaves(String sourceId, String featureJson, Long limit, Long offset, MethodResult result);

    /**
     * cameraAnimate and cameraEase take a duration in milliseconds; cameraMove below takes none.
     */
    void cameraAnimate(List update, Long durationMs, MethodResult result);

    void mapInvalidateAmbientCache(MethodResult result);

    void mapClearAmbientCache(MethodResult result);

    void locationComponentGetLastLocation(MethodResult result);

    void mapGetVisibleRegion(MethodResult result);

    /**
     * The image bytes travel with a separate length value; sdf marks the image as a signed
     * distance field.
     */
    void styleAddImage(String name, byte[] bytes, Long length, Boolean sdf, MethodResult result);

    /**
     * quad holds the corner coordinates of the image source; styleUpdateImageSource takes the same
     * arguments for an existing id.
     */
    void styleAddImageSource(String id, byte[] bytes, Long length, List quad, MethodResult result);

    void mapSetTelemetryEnabled(Boolean enabled, MethodResult result);

    void styleUpdateImageSource(String id, byte[] bytes, Long length, List quad, MethodResult result);

    void mapToScreenLocation(List latLng, MethodResult result);

    /**
     * Converts many [lat, lng] pairs in one channel call rather than one call per point.
     */
    void mapToScreenLocationBatch(List latLngs, MethodResult result);

    void styleRemoveSource(String id, MethodResult result);

    void cameraMove(List update, MethodResult result);

    void styleAddLayer(String layerJson, MethodResult result);

    void styleAddLayerBelow(String layerJson, String belowId, MethodResult result);

    void styleRemoveLayer(String id, MethodResult result);

    void styleMoveLayer(String id, String belowId, MethodResult result);

    void styleSetFilter(String id, Object filter, MethodResult result);

    void mapGetTelemetryEnabled(MethodResult result);

    void styleGetFilter(String id, MethodResult result);

    void mapToLatLng(List point, MethodResult result);

    /**
     * The latitude is needed because meters per pixel vary with latitude at a given zoom.
     */
    void mapGetMetersPerPixelAtLatitude(Double latitude, MethodResult result);

    void sourceAddGeoJson(String id, String geojson, MethodResult result);

    void sourceSetGeoJson(String id, String geojson, MethodResult result);

    void mapUpdateMyLocationTrackingMode(Long mode, MethodResult result);

    void mapSetCameraBounds(List bounds, MethodResult result);

    /**
     * Ten layer-add methods share this signature: layer id, source id, property map, the layer to
     * insert below, the source layer, the zoom range and a filter. They are symbol, line, circle,
     * fill, fill-extrusion, raster, hillshade, color-relief, background and heatmap.
     */
    void symbolLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void lineLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void layerSetProperties(String id, Map properties, MethodResult result);

    void mapSetMaximumFps(Long fps, MethodResult result);

    void circleLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void fillLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void fillExtrusionLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void styleAddSource(String id, Map properties, MethodResult result);

    void rasterLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void hillshadeLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void locationComponentSetTrackingCameraOptions(Map options, MethodResult result);

    void colorReliefLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void backgroundLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void heatmapLayerAdd(String id, String sourceId, Map properties, String belowId, String sourceLayer, Double minZoom, Double maxZoom, Object filter, MethodResult result);

    void mapForceOnlineMode(MethodResult result);

    void sourceSetFeature(String sourceId, String featureJson, MethodResult result);

    /**
     * A feature's state is addressed by source id, source layer and feature id; the remove call
     * below also takes the state key to clear.
     */
    void sourceSetFeatureState(String sourceId, String sourceLayer, String featureId, Map state, MethodResult result);

    void sourceRemoveFeatureState(String sourceId, String sourceLayer, String featureId, String key, MethodResult result);

    void sourceGetFeatureState(String sourceId, String sourceLayer, String featureId, MethodResult result);

    void styleSetLight(Map light, MethodResult result);

    void styleSetGlobalStateProperty(String name, Object value, MethodResult result);

    void styleGetGlobalState(MethodResult result);

    void locationComponentSetManualLocation(List latLng, MethodResult result);

    void layerSetVisibility(String id, Boolean visible, MethodResult result);

    /**
     * The batch form takes a map of layer id to visibility, so many layers change in one call.
     */
    void layerSetVisibilityBatch(Map visibility, MethodResult result);

    void mapPause(MethodResult result);

    /**
     * Both zoom bounds are boxed Doubles.
     */
    void layerSetZoomRange(String id, Double minZoom, Double maxZoom, MethodResult result);

    void layerGetVisibility(String id, MethodResult result);

    void mapTakeSnapshot(MethodResult result);

    void styleGetLayerIds(MethodResult result);

    void styleGetSourceIds(MethodResult result);

    void styleGetLayerProperties(String id, MethodResult result);

    void styleGetSourceProperties(String id, MethodResult result);

    void styleSetStyle(String style, MethodResult result);

    void mapMatchMapLanguageWithDeviceDefault(MethodResult result);

    /**
     * insets is a list, like the other geometry arguments.
     */
    void mapUpdateContentInsets(List insets, MethodResult result);

    void mapResume(MethodResult result);

    void mapSetMapLanguage(String language, MethodResult result);

    void cameraEase(List update, Long durationMs, MethodResult result);

    void mapQueryCameraPosition(MethodResult result);
}
