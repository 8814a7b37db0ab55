/*
 * Binds a map host API to named channels on a messenger. setUp builds one name per operation (80
 * in all) from a fixed prefix, the operation name and an optional dot-joined suffix. For each name
 * it creates a BasicMessageChannel from the messenger, that name and the codec from getCodec, then passes t either
 * a new handler wrapping api or null. Each handler is an ApiCallHandler, ApiVoidHandler or
 * ApiAsyncHandler built with api and an integer, and no two channels share both the same class and
 * the same integer. The only shared state is the static codecProvider, which getCodec reads for
 * every channel.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

public final class MapLibreMapHostApiSetup {
   /**
    * Single shared instance; getCodec and setUp are static and never read it, so callers can reach
    * both without it.
    */
   public static final MapLibreMapHostApiSetup INSTANCE = new MapLibreMapHostApiSetup();
   /**
    * Built once when the class is initialised, with CodecBufferSize(4), so it exists before any
    * setUp call can run; every channel's codec is obtained through it.
    */
   public static final LazyValue codecProvider = new LazyValue(new CodecBufferSize(4));

   /**
    * Returns codecProvider.get() cast to StandardMessageCodec; if get() yielded another type the cast would throw
    * ClassCastException. setUp calls this once per channel, so one setUp call invokes it 80 times.
    */
   public static StandardMessageCodec getCodec() {
      return (StandardMessageCodec)codecProvider.get();
   }

   // Registers one message channel per host API method; a null api clears the handlers.
   public static void setUp(BinaryMessenger binaryMessenger, MapLibreMapHostApi api, String messageChannelSuffix) {
      // Computed once before any channel is built, so all 80 names carry exactly the same ending.
      String channelNameSuffix;
      // An empty suffix adds nothing, and a non-empty one is joined with a dot: suffix "2" makes
      // the first name end in "mapWaitForMap.2". A null suffix throws NullPointerException on
      // length() here, before any channel is touched, so callers with no suffix must pass an empty
      // string.
      if (messageChannelSuffix.length() > 0) {
         channelNameSuffix = "." + messageChannelSuffix;
      } else {
         channelNameSuffix = "";
      }

      // Every block below follows this pattern: build the full name, create the BasicMessageChannel with the shared
      // messenger and codec, then give t a handler over api or null. A later call with a null api
      // rebuilds the same names only if it uses the same messenger and suffix as the call that set
      // the handlers.
      BasicMessageChannel mapWaitForMapChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapWaitForMap" + channelNameSuffix, getCodec());
      // The null test is repeated in each block rather than once up front, but api never changes
      // inside the method, so either all 80 channels get a handler or all get null.
      if (api != null) {
         // Across this method, ApiCallHandler uses each number from 0 to 29 exactly once; this
         // first channel takes 10.
         mapWaitForMapChannel.t(new ApiCallHandler(api, 10));
      } else {
         mapWaitForMapChannel.t(null);
      }

      BasicMessageChannel mapUpdateChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapUpdate" + channelNameSuffix, getCodec());
      if (api != null) {
         // Number 2 appears three times: here with ApiCallHandler, with ApiVoidHandler for
         // mapGetTelemetryEnabled, and with ApiAsyncHandler for
         // locationComponentSetManualLocation. The number alone therefore does not identify a
         // channel; the handler class and number together do.
         mapUpdateChannel.t(new ApiCallHandler(api, 2));
      } else {
         mapUpdateChannel.t(null);
      }

      BasicMessageChannel cameraAnimateChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.cameraAnimate" + channelNameSuffix, getCodec());
      if (api != null) {
         // Number 14 is also used by ApiAsyncHandler for mapMatchMapLanguageWithDeviceDefault and
         // by ApiVoidHandler for circleLayerAdd. Only the class separates these three channels.
         cameraAnimateChannel.t(new ApiCallHandler(api, 14));
      } else {
         cameraAnimateChannel.t(null);
      }

      BasicMessageChannel cameraMoveChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.cameraMove" + channelNameSuffix, getCodec());
      if (api != null) {
         // 26 is the highest ApiCallHandler number among the early channels; ApiVoidHandler reuses
         // 26 for sourceSetFeatureState further down.
         cameraMoveChannel.t(new ApiCallHandler(api, 26));
      } else {
         cameraMoveChannel.t(null);
      }

      BasicMessageChannel mapUpdateMyLocationTrackingModeChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapUpdateMyLocationTrackingMode" + channelNameSuffix, getCodec());
      if (api != null) {
         // First channel to get an ApiVoidHandler; across the method that class also uses each
         // number from 0 to 29 exactly once, and this channel takes 8.
         mapUpdateMyLocationTrackingModeChannel.t(new ApiVoidHandler(api, 8));
      } else {
         mapUpdateMyLocationTrackingModeChannel.t(null);
      }

      BasicMessageChannel locationComponentSetTrackingCameraOptionsChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.locationComponentSetTrackingCameraOptions" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiVoidHandler 20 here sits beside ApiCallHandler 20 for styleAddImageSource, another
         // pair told apart only by class.
         locationComponentSetTrackingCameraOptionsChannel.t(new ApiVoidHandler(api, 20));
      } else {
         locationComponentSetTrackingCameraOptionsChannel.t(null);
      }

      BasicMessageChannel locationComponentSetManualLocationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.locationComponentSetManualLocation" + channelNameSuffix, getCodec());
      if (api != null) {
         // First ApiAsyncHandler; this class covers a smaller range, numbers 0 to 19, each used
         // once across the method.
         locationComponentSetManualLocationChannel.t(new ApiAsyncHandler(api, 2));
      } else {
         locationComponentSetManualLocationChannel.t(null);
      }

      BasicMessageChannel mapMatchMapLanguageWithDeviceDefaultChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapMatchMapLanguageWithDeviceDefault" + channelNameSuffix, getCodec());
      if (api != null) {
         mapMatchMapLanguageWithDeviceDefaultChannel.t(new ApiAsyncHandler(api, 14));
      } else {
         mapMatchMapLanguageWithDeviceDefaultChannel.t(null);
      }

      BasicMessageChannel mapUpdateContentInsetsChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapUpdateContentInsets" + channelNameSuffix, getCodec());
      if (api != null) {
         // Number 15 is shared three ways: ApiAsyncHandler here, ApiCallHandler for
         // mapInvalidateAmbientCache and ApiVoidHandler for fillLayerAdd.
         mapUpdateContentInsetsChannel.t(new ApiAsyncHandler(api, 15));
      } else {
         mapUpdateContentInsetsChannel.t(null);
      }

      BasicMessageChannel mapSetMapLanguageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapSetMapLanguage" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiAsyncHandler 17; the same number goes to ApiCallHandler for
         // locationComponentGetLastLocation and to ApiVoidHandler for styleAddSource.
         mapSetMapLanguageChannel.t(new ApiAsyncHandler(api, 17));
      } else {
         mapSetMapLanguageChannel.t(null);
      }

      BasicMessageChannel mapSetTelemetryEnabledChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapSetTelemetryEnabled" + channelNameSuffix, getCodec());
      if (api != null) {
         // The telemetry setter and getter use different handler classes: this setter takes
         // ApiCallHandler 21, while mapGetTelemetryEnabled just below takes ApiVoidHandler 2.
         mapSetTelemetryEnabledChannel.t(new ApiCallHandler(api, 21));
      } else {
         mapSetTelemetryEnabledChannel.t(null);
      }

      BasicMessageChannel mapGetTelemetryEnabledChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapGetTelemetryEnabled" + channelNameSuffix, getCodec());
      if (api != null) {
         mapGetTelemetryEnabledChannel.t(new ApiVoidHandler(api, 2));
      } else {
         mapGetTelemetryEnabledChannel.t(null);
      }

      BasicMessageChannel mapSetMaximumFpsChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapSetMaximumFps" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiVoidHandler 13; ApiCallHandler 13 later serves sourceGetClusterLeaves and
         // ApiAsyncHandler 13 serves styleSetStyle.
         mapSetMaximumFpsChannel.t(new ApiVoidHandler(api, 13));
      } else {
         mapSetMaximumFpsChannel.t(null);
      }

      BasicMessageChannel mapForceOnlineModeChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapForceOnlineMode" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiVoidHandler 24 is the last of the five early numbers in this class (8, 20, 2, 13,
         // 24); all five are skipped when the class is used again further down.
         mapForceOnlineModeChannel.t(new ApiVoidHandler(api, 24));
      } else {
         mapForceOnlineModeChannel.t(null);
      }

      BasicMessageChannel mapPauseChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapPause" + channelNameSuffix, getCodec());
      if (api != null) {
         // mapPause and mapResume both use ApiAsyncHandler but with different numbers, 5 here and
         // 16 in the next block.
         mapPauseChannel.t(new ApiAsyncHandler(api, 5));
      } else {
         mapPauseChannel.t(null);
      }

      BasicMessageChannel mapResumeChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapResume" + channelNameSuffix, getCodec());
      if (api != null) {
         mapResumeChannel.t(new ApiAsyncHandler(api, 16));
      } else {
         mapResumeChannel.t(null);
      }

      BasicMessageChannel cameraEaseChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.cameraEase" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiAsyncHandler 18 here; ApiCallHandler 18 is mapGetVisibleRegion and ApiVoidHandler 18
         // is rasterLayerAdd.
         cameraEaseChannel.t(new ApiAsyncHandler(api, 18));
      } else {
         cameraEaseChannel.t(null);
      }

      BasicMessageChannel mapQueryCameraPositionChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapQueryCameraPosition" + channelNameSuffix, getCodec());
      if (api != null) {
         // 19 is the top of the ApiAsyncHandler range, so every later ApiAsyncHandler channel has
         // a number below it.
         mapQueryCameraPositionChannel.t(new ApiAsyncHandler(api, 19));
      } else {
         mapQueryCameraPositionChannel.t(null);
      }

      BasicMessageChannel mapEditGeoJsonSourceChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapEditGeoJsonSource" + channelNameSuffix, getCodec());
      if (api != null) {
         // From here on, ApiCallHandler numbers climb from 0 and skip exactly the five already
         // used above (2, 10, 14, 21 and 26), so each number is used once.
         mapEditGeoJsonSourceChannel.t(new ApiCallHandler(api, 0));
      } else {
         mapEditGeoJsonSourceChannel.t(null);
      }

      BasicMessageChannel mapEditGeoJsonUrlChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapEditGeoJsonUrl" + channelNameSuffix, getCodec());
      if (api != null) {
         mapEditGeoJsonUrlChannel.t(new ApiCallHandler(api, 1));
      } else {
         mapEditGeoJsonUrlChannel.t(null);
      }

      BasicMessageChannel mapSetLayerFilterChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapSetLayerFilter" + channelNameSuffix, getCodec());
      if (api != null) {
         // Filtering is split across classes: this channel takes ApiCallHandler 3, while
         // styleSetFilter and styleGetFilter below take ApiVoidHandler 1 and 3.
         mapSetLayerFilterChannel.t(new ApiCallHandler(api, 3));
      } else {
         mapSetLayerFilterChannel.t(null);
      }

      BasicMessageChannel mapGetStyleChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapGetStyle" + channelNameSuffix, getCodec());
      if (api != null) {
         mapGetStyleChannel.t(new ApiCallHandler(api, 4));
      } else {
         mapGetStyleChannel.t(null);
      }

      BasicMessageChannel mapSetCustomHeadersChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapSetCustomHeaders" + channelNameSuffix, getCodec());
      if (api != null) {
         mapSetCustomHeadersChannel.t(new ApiCallHandler(api, 5));
      } else {
         mapSetCustomHeadersChannel.t(null);
      }

      BasicMessageChannel mapGetCustomHeadersChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapGetCustomHeaders" + channelNameSuffix, getCodec());
      if (api != null) {
         mapGetCustomHeadersChannel.t(new ApiCallHandler(api, 6));
      } else {
         mapGetCustomHeadersChannel.t(null);
      }

      BasicMessageChannel mapQueryRenderedFeaturesAtPointChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapQueryRenderedFeaturesAtPoint" + channelNameSuffix, getCodec());
      if (api != null) {
         mapQueryRenderedFeaturesAtPointChannel.t(new ApiCallHandler(api, 7));
      } else {
         mapQueryRenderedFeaturesAtPointChannel.t(null);
      }

      BasicMessageChannel mapQueryRenderedFeaturesInRectChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapQueryRenderedFeaturesInRect" + channelNameSuffix, getCodec());
      if (api != null) {
         mapQueryRenderedFeaturesInRectChannel.t(new ApiCallHandler(api, 8));
      } else {
         mapQueryRenderedFeaturesInRectChannel.t(null);
      }

      BasicMessageChannel mapQuerySourceFeaturesChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapQuerySourceFeatures" + channelNameSuffix, getCodec());
      if (api != null) {
         mapQuerySourceFeaturesChannel.t(new ApiCallHandler(api, 9));
      } else {
         mapQuerySourceFeaturesChannel.t(null);
      }

      BasicMessageChannel sourceGetClusterExpansionZoomChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceGetClusterExpansionZoom" + channelNameSuffix, getCodec());
      if (api != null) {
         // The three cluster channels take consecutive numbers 11, 12 and 13; 10 is skipped
         // because mapWaitForMap already holds it.
         sourceGetClusterExpansionZoomChannel.t(new ApiCallHandler(api, 11));
      } else {
         sourceGetClusterExpansionZoomChannel.t(null);
      }

      BasicMessageChannel sourceGetClusterChildrenChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceGetClusterChildren" + channelNameSuffix, getCodec());
      if (api != null) {
         sourceGetClusterChildrenChannel.t(new ApiCallHandler(api, 12));
      } else {
         sourceGetClusterChildrenChannel.t(null);
      }

      BasicMessageChannel sourceGetClusterLeavesChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceGetClusterLeaves" + channelNameSuffix, getCodec());
      if (api != null) {
         sourceGetClusterLeavesChannel.t(new ApiCallHandler(api, 13));
      } else {
         sourceGetClusterLeavesChannel.t(null);
      }

      BasicMessageChannel mapInvalidateAmbientCacheChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapInvalidateAmbientCache" + channelNameSuffix, getCodec());
      if (api != null) {
         // Numbers jump from 13 to 15 here because 14 belongs to cameraAnimate.
         mapInvalidateAmbientCacheChannel.t(new ApiCallHandler(api, 15));
      } else {
         mapInvalidateAmbientCacheChannel.t(null);
      }

      BasicMessageChannel mapClearAmbientCacheChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapClearAmbientCache" + channelNameSuffix, getCodec());
      if (api != null) {
         mapClearAmbientCacheChannel.t(new ApiCallHandler(api, 16));
      } else {
         mapClearAmbientCacheChannel.t(null);
      }

      BasicMessageChannel locationComponentGetLastLocationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.locationComponentGetLastLocation" + channelNameSuffix, getCodec());
      if (api != null) {
         locationComponentGetLastLocationChannel.t(new ApiCallHandler(api, 17));
      } else {
         locationComponentGetLastLocationChannel.t(null);
      }

      BasicMessageChannel mapGetVisibleRegionChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapGetVisibleRegion" + channelNameSuffix, getCodec());
      if (api != null) {
         mapGetVisibleRegionChannel.t(new ApiCallHandler(api, 18));
      } else {
         mapGetVisibleRegionChannel.t(null);
      }

      BasicMessageChannel styleAddImageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleAddImage" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiCallHandler 19 here; the same number appears as ApiAsyncHandler 19 for
         // mapQueryCameraPosition and ApiVoidHandler 19 for hillshadeLayerAdd.
         styleAddImageChannel.t(new ApiCallHandler(api, 19));
      } else {
         styleAddImageChannel.t(null);
      }

      BasicMessageChannel styleAddImageSourceChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleAddImageSource" + channelNameSuffix, getCodec());
      if (api != null) {
         styleAddImageSourceChannel.t(new ApiCallHandler(api, 20));
      } else {
         styleAddImageSourceChannel.t(null);
      }

      BasicMessageChannel styleUpdateImageSourceChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleUpdateImageSource" + channelNameSuffix, getCodec());
      if (api != null) {
         // 21 is skipped between the two image source channels because mapSetTelemetryEnabled
         // already holds it.
         styleUpdateImageSourceChannel.t(new ApiCallHandler(api, 22));
      } else {
         styleUpdateImageSourceChannel.t(null);
      }

      BasicMessageChannel mapToScreenLocationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapToScreenLocation" + channelNameSuffix, getCodec());
      if (api != null) {
         mapToScreenLocationChannel.t(new ApiCallHandler(api, 23));
      } else {
         mapToScreenLocationChannel.t(null);
      }

      BasicMessageChannel mapToScreenLocationBatchChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapToScreenLocationBatch" + channelNameSuffix, getCodec());
      if (api != null) {
         mapToScreenLocationBatchChannel.t(new ApiCallHandler(api, 24));
      } else {
         mapToScreenLocationBatchChannel.t(null);
      }

      BasicMessageChannel styleRemoveSourceChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleRemoveSource" + channelNameSuffix, getCodec());
      if (api != null) {
         styleRemoveSourceChannel.t(new ApiCallHandler(api, 25));
      } else {
         styleRemoveSourceChannel.t(null);
      }

      BasicMessageChannel styleAddLayerChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleAddLayer" + channelNameSuffix, getCodec());
      if (api != null) {
         // 26 is skipped here because cameraMove holds it; styleAddLayer and styleAddLayerBelow
         // take 27 and 28.
         styleAddLayerChannel.t(new ApiCallHandler(api, 27));
      } else {
         styleAddLayerChannel.t(null);
      }

      BasicMessageChannel styleAddLayerBelowChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleAddLayerBelow" + channelNameSuffix, getCodec());
      if (api != null) {
         styleAddLayerBelowChannel.t(new ApiCallHandler(api, 28));
      } else {
         styleAddLayerBelowChannel.t(null);
      }

      BasicMessageChannel styleRemoveLayerChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleRemoveLayer" + channelNameSuffix, getCodec());
      if (api != null) {
         // 29 completes the ApiCallHandler range; every number from 0 to 29 is now used exactly
         // once.
         styleRemoveLayerChannel.t(new ApiCallHandler(api, 29));
      } else {
         styleRemoveLayerChannel.t(null);
      }

      BasicMessageChannel styleMoveLayerChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleMoveLayer" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiVoidHandler numbers restart at 0 here and skip the values already used above: 2, 8,
         // 13, 20 and 24.
         styleMoveLayerChannel.t(new ApiVoidHandler(api, 0));
      } else {
         styleMoveLayerChannel.t(null);
      }

      BasicMessageChannel styleSetFilterChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleSetFilter" + channelNameSuffix, getCodec());
      if (api != null) {
         styleSetFilterChannel.t(new ApiVoidHandler(api, 1));
      } else {
         styleSetFilterChannel.t(null);
      }

      BasicMessageChannel styleGetFilterChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleGetFilter" + channelNameSuffix, getCodec());
      if (api != null) {
         // Number 3 now appears in all three classes: mapSetLayerFilter (ApiCallHandler), this
         // channel (ApiVoidHandler) and layerSetVisibility (ApiAsyncHandler).
         styleGetFilterChannel.t(new ApiVoidHandler(api, 3));
      } else {
         styleGetFilterChannel.t(null);
      }

      BasicMessageChannel mapToLatLngChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapToLatLng" + channelNameSuffix, getCodec());
      if (api != null) {
         mapToLatLngChannel.t(new ApiVoidHandler(api, 4));
      } else {
         mapToLatLngChannel.t(null);
      }

      BasicMessageChannel mapGetMetersPerPixelAtLatitudeChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapGetMetersPerPixelAtLatitude" + channelNameSuffix, getCodec());
      if (api != null) {
         mapGetMetersPerPixelAtLatitudeChannel.t(new ApiVoidHandler(api, 5));
      } else {
         mapGetMetersPerPixelAtLatitudeChannel.t(null);
      }

      BasicMessageChannel sourceAddGeoJsonChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceAddGeoJson" + channelNameSuffix, getCodec());
      if (api != null) {
         sourceAddGeoJsonChannel.t(new ApiVoidHandler(api, 6));
      } else {
         sourceAddGeoJsonChannel.t(null);
      }

      BasicMessageChannel sourceSetGeoJsonChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceSetGeoJson" + channelNameSuffix, getCodec());
      if (api != null) {
         sourceSetGeoJsonChannel.t(new ApiVoidHandler(api, 7));
      } else {
         sourceSetGeoJsonChannel.t(null);
      }

      BasicMessageChannel mapSetCameraBoundsChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapSetCameraBounds" + channelNameSuffix, getCodec());
      if (api != null) {
         // 8 is skipped here because mapUpdateMyLocationTrackingMode already holds ApiVoidHandler
         // 8.
         mapSetCameraBoundsChannel.t(new ApiVoidHandler(api, 9));
      } else {
         mapSetCameraBoundsChannel.t(null);
      }

      BasicMessageChannel symbolLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.symbolLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         symbolLayerAddChannel.t(new ApiVoidHandler(api, 10));
      } else {
         symbolLayerAddChannel.t(null);
      }

      BasicMessageChannel lineLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.lineLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         lineLayerAddChannel.t(new ApiVoidHandler(api, 11));
      } else {
         lineLayerAddChannel.t(null);
      }

      BasicMessageChannel layerSetPropertiesChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.layerSetProperties" + channelNameSuffix, getCodec());
      if (api != null) {
         layerSetPropertiesChannel.t(new ApiVoidHandler(api, 12));
      } else {
         layerSetPropertiesChannel.t(null);
      }

      BasicMessageChannel circleLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.circleLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         // 13 is skipped because mapSetMaximumFps holds it, so circleLayerAdd takes 14.
         circleLayerAddChannel.t(new ApiVoidHandler(api, 14));
      } else {
         circleLayerAddChannel.t(null);
      }

      BasicMessageChannel fillLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.fillLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         fillLayerAddChannel.t(new ApiVoidHandler(api, 15));
      } else {
         fillLayerAddChannel.t(null);
      }

      BasicMessageChannel fillExtrusionLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.fillExtrusionLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         fillExtrusionLayerAddChannel.t(new ApiVoidHandler(api, 16));
      } else {
         fillExtrusionLayerAddChannel.t(null);
      }

      BasicMessageChannel styleAddSourceChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleAddSource" + channelNameSuffix, getCodec());
      if (api != null) {
         styleAddSourceChannel.t(new ApiVoidHandler(api, 17));
      } else {
         styleAddSourceChannel.t(null);
      }

      BasicMessageChannel rasterLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.rasterLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         rasterLayerAddChannel.t(new ApiVoidHandler(api, 18));
      } else {
         rasterLayerAddChannel.t(null);
      }

      BasicMessageChannel hillshadeLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.hillshadeLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         hillshadeLayerAddChannel.t(new ApiVoidHandler(api, 19));
      } else {
         hillshadeLayerAddChannel.t(null);
      }

      BasicMessageChannel colorReliefLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.colorReliefLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         // 20 is skipped because locationComponentSetTrackingCameraOptions holds it.
         colorReliefLayerAddChannel.t(new ApiVoidHandler(api, 21));
      } else {
         colorReliefLayerAddChannel.t(null);
      }

      BasicMessageChannel backgroundLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.backgroundLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         backgroundLayerAddChannel.t(new ApiVoidHandler(api, 22));
      } else {
         backgroundLayerAddChannel.t(null);
      }

      BasicMessageChannel heatmapLayerAddChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.heatmapLayerAdd" + channelNameSuffix, getCodec());
      if (api != null) {
         heatmapLayerAddChannel.t(new ApiVoidHandler(api, 23));
      } else {
         heatmapLayerAddChannel.t(null);
      }

      BasicMessageChannel sourceSetFeatureChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceSetFeature" + channelNameSuffix, getCodec());
      if (api != null) {
         // 24 is skipped because mapForceOnlineMode holds it; the feature-state channels follow
         // with 26 to 28.
         sourceSetFeatureChannel.t(new ApiVoidHandler(api, 25));
      } else {
         sourceSetFeatureChannel.t(null);
      }

      BasicMessageChannel sourceSetFeatureStateChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceSetFeatureState" + channelNameSuffix, getCodec());
      if (api != null) {
         sourceSetFeatureStateChannel.t(new ApiVoidHandler(api, 26));
      } else {
         sourceSetFeatureStateChannel.t(null);
      }

      BasicMessageChannel sourceRemoveFeatureStateChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceRemoveFeatureState" + channelNameSuffix, getCodec());
      if (api != null) {
         sourceRemoveFeatureStateChannel.t(new ApiVoidHandler(api, 27));
      } else {
         sourceRemoveFeatureStateChannel.t(null);
      }

      BasicMessageChannel sourceGetFeatureStateChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.sourceGetFeatureState" + channelNameSuffix, getCodec());
      if (api != null) {
         sourceGetFeatureStateChannel.t(new ApiVoidHandler(api, 28));
      } else {
         sourceGetFeatureStateChannel.t(null);
      }

      BasicMessageChannel styleSetLightChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleSetLight" + channelNameSuffix, getCodec());
      if (api != null) {
         // 29 completes the ApiVoidHandler range; numbers 0 to 29 are now each used once in this
         // class.
         styleSetLightChannel.t(new ApiVoidHandler(api, 29));
      } else {
         styleSetLightChannel.t(null);
      }

      BasicMessageChannel styleSetGlobalStatePropertyChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleSetGlobalStateProperty" + channelNameSuffix, getCodec());
      if (api != null) {
         // ApiAsyncHandler numbers restart at 0 and skip the eight used earlier: 2, 5, 14, 15, 16,
         // 17, 18 and 19.
         styleSetGlobalStatePropertyChannel.t(new ApiAsyncHandler(api, 0));
      } else {
         styleSetGlobalStatePropertyChannel.t(null);
      }

      BasicMessageChannel styleGetGlobalStateChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleGetGlobalState" + channelNameSuffix, getCodec());
      if (api != null) {
         styleGetGlobalStateChannel.t(new ApiAsyncHandler(api, 1));
      } else {
         styleGetGlobalStateChannel.t(null);
      }

      BasicMessageChannel layerSetVisibilityChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.layerSetVisibility" + channelNameSuffix, getCodec());
      if (api != null) {
         layerSetVisibilityChannel.t(new ApiAsyncHandler(api, 3));
      } else {
         layerSetVisibilityChannel.t(null);
      }

      BasicMessageChannel layerSetVisibilityBatchChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.layerSetVisibilityBatch" + channelNameSuffix, getCodec());
      if (api != null) {
         layerSetVisibilityBatchChannel.t(new ApiAsyncHandler(api, 4));
      } else {
         layerSetVisibilityBatchChannel.t(null);
      }

      BasicMessageChannel layerSetZoomRangeChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.layerSetZoomRange" + channelNameSuffix, getCodec());
      if (api != null) {
         // 5 is skipped because mapPause already holds it, so layerSetZoomRange takes 6.
         layerSetZoomRangeChannel.t(new ApiAsyncHandler(api, 6));
      } else {
         layerSetZoomRangeChannel.t(null);
      }

      BasicMessageChannel layerGetVisibilityChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.layerGetVisibility" + channelNameSuffix, getCodec());
      if (api != null) {
         layerGetVisibilityChannel.t(new ApiAsyncHandler(api, 7));
      } else {
         layerGetVisibilityChannel.t(null);
      }

      BasicMessageChannel mapTakeSnapshotChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.mapTakeSnapshot" + channelNameSuffix, getCodec());
      if (api != null) {
         mapTakeSnapshotChannel.t(new ApiAsyncHandler(api, 8));
      } else {
         mapTakeSnapshotChannel.t(null);
      }

      BasicMessageChannel styleGetLayerIdsChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleGetLayerIds" + channelNameSuffix, getCodec());
      if (api != null) {
         // styleGetLayerIds and styleGetSourceIds take 9 and 10, and the matching property getters
         // below take 11 and 12.
         styleGetLayerIdsChannel.t(new ApiAsyncHandler(api, 9));
      } else {
         styleGetLayerIdsChannel.t(null);
      }

      BasicMessageChannel styleGetSourceIdsChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleGetSourceIds" + channelNameSuffix, getCodec());
      if (api != null) {
         styleGetSourceIdsChannel.t(new ApiAsyncHandler(api, 10));
      } else {
         styleGetSourceIdsChannel.t(null);
      }

      BasicMessageChannel styleGetLayerPropertiesChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleGetLayerProperties" + channelNameSuffix, getCodec());
      if (api != null) {
         styleGetLayerPropertiesChannel.t(new ApiAsyncHandler(api, 11));
      } else {
         styleGetLayerPropertiesChannel.t(null);
      }

      BasicMessageChannel styleGetSourcePropertiesChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleGetSourceProperties" + channelNameSuffix, getCodec());
      if (api != null) {
         styleGetSourcePropertiesChannel.t(new ApiAsyncHandler(api, 12));
      } else {
         styleGetSourcePropertiesChannel.t(null);
      }

      BasicMessageChannel styleSetStyleChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.maplibre_gl.MapLibreMapHostApi.styleSetStyle" + channelNameSuffix, getCodec());
      if (api != null) {
         // Last channel. It gives this method 30 ApiCallHandler channels, 30 ApiVoidHandler
         // channels and 20 ApiAsyncHandler channels, 80 names in all. A new channel needs a new
         // name and a class and number pair not already used here.
         styleSetStyleChannel.t(new ApiAsyncHandler(api, 13));
      } else {
         styleSetStyleChannel.t(null);
      }
   }
}
