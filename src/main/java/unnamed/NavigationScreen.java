/*
 * Renders a car navigation template from the latest guidance state and advances that state on each
 * location fix. onLocationUpdate snaps the fix onto the route through a RouteMeasure and decides
 * whether the fix is off route or arrived. It then picks the upcoming step and its voice cue,
 * updates the shared MapState, checks for cameras ahead and for overspeed, and records per-cell
 * speed samples. It may also start background camera, upload or reroute tasks, and it finishes
 * with update(), after which onGetTemplate reads guidanceState. onNewRoute swaps in a fresh route
 * and tracker, clears per-route state and replays the last location; endNavigation runs once, and
 * its latch also makes later fixes no-ops.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import androidx.car.app.CarContext;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.model.Lane;
import androidx.car.app.navigation.model.Maneuver;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

/**
 * Turn-by-turn navigation screen: builds the navigation template, tracks progress
 * along the route from location updates and issues voice, camera and speed alerts.
 */
public final class NavigationScreen extends Screen {

    /**
     * Base cross-track distance in metres beyond which a fix counts as off route once departed;
     * the fix accuracy, clamped to 0..30, is added on top.
     */
    private static final double OFF_ROUTE_METERS = 35.0;
    /**
     * Minimum gap between spoken reroute notices; only the voice line is throttled by it, not the
     * reroute request itself.
     */
    private static final long REROUTE_COOLDOWN_MS = 20_000L;

    public final NavigationServices services;
    public final ResourceStrings dest;
    public final NavigationManager navigationManager;

    /**
     * Holds camera ids already announced, so each camera is spoken at most once per route;
     * onNewRoute clears it.
     */
    public final AlertSet announcements = new AlertSet(2);
    /**
     * Buffers averaged per-cell speed samples while on route; uploadTrackPoints drains it.
     */
    public final SpeedSampler trackRecorder = new SpeedSampler();

    public Route route;
    /**
     * Per-route progress state: last accepted progress, departure flag, off-route counter and
     * spoken cue keys. It is replaced whenever the route changes, so none of it carries over.
     */
    public RouteMeasure routeTracker;
    /**
     * Latest result of onLocationUpdate; while it is null, onGetTemplate shows a loading step.
     */
    public GuidanceState guidanceState;

    /**
     * Set once a reroute is started; while it is true, onGetTemplate shows a loading step and
     * onLocationUpdate submits no further reroute.
     */
    public boolean newRouteAnnounced;
    /**
     * Latched by endNavigation; later location updates return at once.
     */
    public boolean navigationEnded;
    public boolean paused;
    /**
     * Time of the last spoken reroute notice, compared against REROUTE_COOLDOWN_MS.
     */
    public long lastRouteAnnounceMillis;
    /**
     * Time of the last track upload; more than 60 s since then allows an upload of even a few
     * samples.
     */
    public long lastUploadMillis;

    public final RefreshRunnable onLocChange = new RefreshRunnable(this, 1);

    public long startMillis;
    /**
     * Start of the 120 s interval for the periodic camera refresh in onLocationUpdate.
     */
    public long lastFetchMillis;
    /**
     * Shared across fixes: speed-limit ranges along the route, the user's fixed cap and the
     * overspeed counters.
     */
    public final SpeedCapState speedLimitState;

    public NavigationScreen(
            CarContext ctx,
            NavigationServices services,
            ResourceStrings dest,
            Route route) {
        super(ctx);
        this.services = services;
        this.dest = dest;
        this.route = route;
        this.routeTracker = new RouteMeasure(route);

        // Hydrate speed cap preferences directly via SharedPreferences
        SharedPreferences prefs = (SharedPreferences) services.preferences.prefs;
        // The stored cap is read untyped; anything that is not a Number leaves the cap at 0, which
        // the overspeed check treats as no cap.
        Object rawCapKmh = prefs.getAll().get("flutter.speed_cap_v1");
        double rawValue = 0.0;
        if (rawCapKmh instanceof Number) {
            rawValue = ((Number) rawCapKmh).doubleValue();
        }
        SpeedCapState state = new SpeedCapState();
        // Starts with no per-route limit ranges, so until some are set only the fixed cap applies.
        state.limits = EmptyCollection.INSTANCE;
        state.cap = rawValue;
        this.speedLimitState = state;
        // Setting lastFetchMillis to now delays the first camera refresh by the full 120 s
        // interval.
        this.lastFetchMillis = System.currentTimeMillis();
        this.startMillis = System.currentTimeMillis();

        NavigationManager nm = (NavigationManager) ctx.getCarService(NavigationManager.class);
        this.navigationManager = nm;

        // Observe this screen's lifecycle
        this.lifecycle.addObserver(new NavigationCallbackAdapter(this));
    }

    @Override
    public final Template onGetTemplate() {
        ActionStripBuilder strip = new ActionStripBuilder();
        ActionBuilder breadcrumbAction = new ActionBuilder();
        breadcrumbAction.setTitle("\u0628\u0644\u0651\u063a"); // "Report"
        breadcrumbAction.onClickDelegate = OnClickDelegateImpl.create(new ClickHandler(this, 0));
        strip.addAction(breadcrumbAction.build());

        ActionBuilder endAction = new ActionBuilder();
        endAction.setTitle("\u0625\u0646\u0647\u0627\u0621"); // "End"
        endAction.onClickDelegate = OnClickDelegateImpl.create(new ClickHandler(this, 1));
        strip.addAction(endAction.build());

        if (strip.actions.isEmpty()) {
            Log2.fail("Action strip must contain at least one action");
            return null;
        }

        ActionStrip actionStrip = new ActionStrip(strip);
        NavigationTemplateBuilder navBuilder = new NavigationTemplateBuilder();
        // Checks the strip against the navigation template's action rules before storing it.
        ActionValidator.NAVIGATION.validate(actionStrip.getActions());
        navBuilder.actionStrip = actionStrip;

        GuidanceState ns = this.guidanceState;
        // The arrival card is shown only when no reroute is pending; a pending reroute falls to
        // the loading branch instead.
        boolean showEndSummary = ns != null && !newRouteAnnounced && ns.arrived;

        if (showEndSummary) {
            // End-of-trip card: title "وصلت" with the destination address.
            MessageBuilder endInfo = new MessageBuilder();
            CarText title = endInfo.title = CarText.create("\u0648\u0635\u0644\u062a"); // Title: Arrived
            ScreenTextSink textRules = ScreenTextSink.MESSAGE_TEXT;
            textRules.validate(title);
            textRules.validate(endInfo.text = CarText.create(dest.subtitle)); // Body: address
            CarIcon arrivedIcon = (CarIcon) ManeuverIcons.ARRIVED_ICON.get();
            IconRegistry iconRules = IconRegistry.DEFAULT;
            Objects.requireNonNull(arrivedIcon);
            iconRules.validate(arrivedIcon);
            endInfo.image = arrivedIcon;
            navBuilder.trip = new MessageInfo(endInfo);
        } else if (ns == null || newRouteAnnounced) {
            // No guidance yet, or a new route is being calculated: show loading
            StepBuilder fallbackStep = new StepBuilder();
            fallbackStep.loading = true;
            navBuilder.trip = fallbackStep.build();
        } else {
            double distToManeuver = ns.distanceToStep;
            RouteStep activeStep = ns.step;
            // A null step in the state falls back to the route's first step.
            if (activeStep == null) {
                activeStep = (RouteStep) CollectionUtils.first(route.steps);
            }

            String suffix;
            // The road label is appended only within 600 m of the maneuver. At 450 m the text
            // becomes the instruction plus " · " and the label; at 800 m it is just the
            // instruction. A null label adds nothing.
            if (distToManeuver < 600.0) {
                suffix = TextUtils.roadLabel(activeStep.roadName);
            } else {
                suffix = null;
            }
            // Off-route fixes prefix the instruction with a warning.
            final String instructionText = (ns.offRoute
                    ? "بعيد عن المسار… ".concat(activeStep.instruction())
                    : activeStep.instruction()).concat(suffix == null ? "" : " · ".concat(suffix));

            StepBuilder stepBuilder = new StepBuilder();

            ArrayList<Lane> laneDirections = new ArrayList<>();

            CarText instructionTextVal = CarText.create(instructionText);
            ScreenTextSink.STEP_TEXT.validate(instructionTextVal);
            LazyValue arrivedIconValue = ManeuverIcons.ARRIVED_ICON;

            String modifier = activeStep.modifier;
            // A modifier containing "left" selects the left-hand code for ramps, forks and merges;
            // any other modifier, including a straight one, selects the right-hand code.
            boolean flipMirror = TextMatch.contains(modifier, "left");
            String stepType = activeStep.type;

            // Maneuver type codes
            int type;
            // Maps the step type, and for plain turns its modifier, to the Maneuver type code;
            // unmatched modifiers end in the default code 36.
            switch (stepType) {
                case "depart":
                    type = 1;
                    break;
                case "arrive":
                    // Arrive codes depend on which side the modifier names; any other modifier
                    // gets the plain arrive code.
                    if (TextMatch.contains(modifier, "left")) type = 41;
                    else if (TextMatch.contains(modifier, "right")) type = 42;
                    else type = 39;
                    break;
                case "on ramp":
                    type = flipMirror ? 15 : 16;
                    break;
                case "off ramp":
                    type = flipMirror ? 23 : 24;
                    break;
                case "fork":
                    type = flipMirror ? 25 : 26;
                    break;
                case "merge":
                    type = flipMirror ? 27 : 28;
                    break;
                case "roundabout":
                case "rotary":
                case "roundabout turn":
                    type = 45;
                    break;
                case "exit roundabout":
                case "exit rotary":
                    type = 46;
                    break;
                default:
                    // Fallbacks by maneuver modifier
                    switch (modifier) {
                        case "left":
                            type = 7;
                            break;
                        case "right":
                            type = 8;
                            break;
                        case "sharp left":
                            type = 9;
                            break;
                        case "sharp right":
                            type = 10;
                            break;
                        case "slight left":
                            type = 5;
                            break;
                        case "slight right":
                            type = 6;
                            break;
                        case "uturn":
                            type = 11;
                            break;
                        default:
                            type = 36;
                            break;
                    }
                    break;
            }

            // Roundabout-style steps get the arrow built with the true flag, and arrive uses the
            // arrival icon; every other step uses the plain arrow at the modifier's angle.
            CarIcon finalIcon;
            switch (stepType) {
                case "exit rotary":
                case "roundabout turn":
                case "rotary":
                case "roundabout":
                case "exit roundabout":
                    finalIcon = ManeuverIcons.create(new ArrowSpec(ManeuverIcons.angleFor(modifier), true));
                    break;
                case "arrive":
                    finalIcon = (CarIcon) ManeuverIcons.ARRIVED_ICON.get();
                    break;
                default:
                    finalIcon = ManeuverIcons.create(new ArrowSpec(ManeuverIcons.angleFor(modifier), false));
                    break;
            }

            // Rejects codes the library treats as invalid, and codes that need a roundabout exit
            // number or angle, because the Maneuver below is built with 0 for both.
            if (!Maneuver.isValidType(type)) {
                Log2.invalidArgument("Maneuver must have a valid type");
                return null;
            }
            Objects.requireNonNull(finalIcon);
            if (Maneuver.isExitNumberRequired(type)) {
                Log2.invalidArgument("Maneuver missing roundaboutExitNumber");
                return null;
            }
            if (Maneuver.isValidTypeWithExitAngle(type)) {
                Log2.invalidArgument("Maneuver missing roundaboutExitAngle");
                return null;
            }

            final Maneuver m = new Maneuver(type, 0, 0, finalIcon);

            // No lanes are ever added, so the step always carries an empty lane list.
            Step stepPayload = new Step(
                    m,
                    laneDirections,
                    null,
                    instructionTextVal,
                    null);

            Distance distInfo = ResultUtils.toDistance(distToManeuver);

            stepBuilder.currentStep = stepPayload;
            stepBuilder.currentDistance = distInfo;
            navBuilder.trip = stepBuilder.build();

            // Destination travel estimate, including the route's traffic delay
            double remainingSeconds = ns.remainingTime + route.trafficDelay;
            // The ETA is now plus the remaining seconds, which include the traffic delay; 600 s of
            // driving plus 120 s of delay gives a clock time 12 minutes ahead.
            DateTimeWithZone eta = DateTimeWithZone.create(
                    System.currentTimeMillis() + (long) (1000.0 * remainingSeconds), TimeZone.getDefault());

            TravelEstimateBuilder estimate = new TravelEstimateBuilder(ResultUtils.toDistance(ns.remainingDistance), eta);
            // Truncated to whole seconds; -1 is let through as the library's unknown value.
            long remaining = (long) remainingSeconds;
            if (remaining < 0L && remaining != -1L) {
                Log2.invalidArgument("Remaining time must be a larger than or equal to zero, or set to REMAINING_TIME_UNKNOWN");
                return null;
            }
            estimate.remainingTimeSeconds = remaining;

            // Colour bands use the traffic delay alone: 300 s or more is red, 120 s up to 300 s is
            // yellow, below 120 s is green. A 200 s delay gives yellow.
            double delay = route.trafficDelay;
            CarColor eColor;
            if (delay >= 300.0) {
                eColor = CarColor.RED;
            } else if (delay >= 120.0) {
                eColor = CarColor.YELLOW;
            } else {
                eColor = CarColor.GREEN;
            }
            ColorRules colorRules = ColorRules.STANDARD;
            Objects.requireNonNull(eColor);
            colorRules.validate(eColor);
            estimate.remainingTimeColor = eColor;
            TravelEstimate travelEstimate = new TravelEstimate(estimate);
            // Checked again on the built estimate, where the library requires a non-negative value
            // or the unknown value.
            if (travelEstimate.getRemainingTimeSeconds() < 0L
                    && travelEstimate.getRemainingTimeSeconds() != -1L) {
                Log2.invalidArgument("The destination travel estimate's remaining time must be greater or equal to zero");
                return null;
            }
            navBuilder.travelEstimate = travelEstimate;
        }

        if (navBuilder.actionStrip == null) {
            Log2.fail("Action strip for this template must be set");
            return null;
        }

        return new NavigationTemplate(navBuilder);
    }

    /**
     * Stops guidance only once, because the navigationEnded latch turns repeated calls into
     * no-ops. Unless the screen manager is already destroyed, it then pops every screen above the
     * root in one pass and hands them to handlePopped together.
     */
    public final void endNavigation() {
        if (navigationEnded) return;
        navigationEnded = true;
        NavigationManager manager = this.navigationManager;
        // Both managers are touched only after a main-thread check.
        MainThreadChecker.checkMainThread();
        if (manager.navigating) {
            manager.navigating = false;
            manager.hostDispatcher.dispatch("navigation", "navigationEnded", new Log2(24));
        }
        // Pop the in-nav screen so the back stack returns to the root screen.
        ScreenManager sm = getScreenManager();
        ArrayDeque<Screen> stack = sm.screenStack;
        MainThreadChecker.checkMainThread();
        if (sm.lifecycle.state.equals(LifecycleState.DESTROYED)) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Popping screens after the DESTROYED state is a no-op");
            }
        } else if (stack.size() > 1) {
            ArrayList<Screen> poppedScreens = new ArrayList<>();
            // Pops until one screen remains, so the root is never removed.
            while (stack.size() > 1) {
                poppedScreens.add(stack.pop());
            }
            sm.handlePopped(poppedScreens);
        }
    }

    /**
     * Hands the buffered samples to a background upload task and empties the buffer, so later
     * calls start from new samples; an empty buffer submits nothing.
     */
    public final void uploadTrackPoints() {
        ArrayList samples = trackRecorder.samples;
        Collection points = CollectionUtils.toList(samples);
        samples.clear();
        if (!points.isEmpty()) {
            ExecutorService executor = BackgroundExecutor.EXECUTOR;
            BackgroundExecutor.submitTask(
                    new TrackUploadTask(this, 3, points), new ErrorCallback(3));
        }
    }

    /**
     * Advances guidance for one fix. Snapping and the off-route decision come first, because every
     * later step (cues, map marker, speed limit, sampling, reroute) reads candidateOff and the
     * snapped progress. The new state is stored before the final update(), so the template sees
     * it.
     */
    public final void onLocationUpdate(Location loc) {
        if (navigationEnded) return;

        GeoPoint loc0 = new GeoPoint(loc.getLatitude(), loc.getLongitude());

        RouteMeasure tracker = this.routeTracker;
        double accuracy = loc.getAccuracy();
        NavigationServices deps = this.services;
        LocationTracker locationSource = deps.locationSource;
        PrefsHolder prefs0 = deps.preferences;
        VoicePlayer voicePlayer = deps.voice;
        MapPreviewRenderer mapState = deps.mapRenderer;
        Double speedBearing = locationSource.getSpeedIfMoving();

        List coords = tracker.route.points;
        double segLen = tracker.totalLength;
        double fullGeometryLen = tracker.minimumScale;
        double[] cumulative = tracker.cumulativeDistances;
        HashSet spokenCues = tracker.visited;
        double lastDistCueVal = tracker.lastDistance;

        RouteLocation onLine;
        // A negative lastProgress means no fix has been accepted yet, so the whole line is
        // searched. Later fixes search only from 60 m behind to 1500 m ahead of it (1000 gives
        // 940..2500), which keeps a fix from snapping onto a distant part of the route.
        if (lastDistCueVal < 0.0) {
            onLine = AppUtils.snapToLine(coords, loc0, 0.0, Double.MAX_VALUE);
        } else {
            onLine = AppUtils.snapToLine(
                coords,
                loc0,
                lastDistCueVal - 60.0,
                lastDistCueVal + 1500.0
            );
        }

        double distProgress = onLine.progress;
        double cross = onLine.offset;

        // True while still at the start of the route (before the first fix beyond 5 m)
        boolean lockedOnRoute = !tracker.active && distProgress < 5.0;
        if (!lockedOnRoute) {
            tracker.active = true;
        }

        // Accuracy widens the tolerance by up to 30 m. With 12 m accuracy the threshold is 35 + 12
        // = 47 m after departure, and 150 + 12 = 162 m while still at the start.
        double confidenceMargin = MathUtils.clamp(accuracy, 0.0, 30.0);
        double threshold = (lockedOnRoute ? 150.0 : OFF_ROUTE_METERS) + confidenceMargin;

        int segIndex = onLine.segment;
        // Clamps to the last segment, so segIndex + 1 is a valid point index.
        int maxSegIndexLimit = tracker.route.points.size() - 2;
        if (segIndex > maxSegIndexLimit) {
            segIndex = maxSegIndexLimit;
        }

        boolean headingConflict = false;
        // Heading is compared only after departure, with at least two points, and when the fix is
        // more than 12 m off the line, so small drift on the line never triggers it.
        if (speedBearing != null && !lockedOnRoute && tracker.route.points.size() >= 2 && cross > 12.0) {
            double routeBearing = AppUtils.bearing(
                (GeoPoint) tracker.route.points.get(segIndex),
                (GeoPoint) tracker.route.points.get(segIndex + 1)
            );
            // Normalises the signed difference into 0..360 and folds it into 0..180. A heading of
            // 350 against a route bearing of 10 gives 340, folded to 20, so there is no conflict;
            // over 60 degrees counts as a conflict.
            double diff = Math.abs(
                (((speedBearing - routeBearing) % 360.0) + 360.0) % 360.0
            );
            double circularDiff = diff > 180.0 ? 360.0 - diff : diff;
            headingConflict = circularDiff > 60.0;
        }

        // Records the smallest cross-track offset seen before departure.
        if (lockedOnRoute && cross < tracker.nearestDistance) {
            tracker.nearestDistance = cross;
        }
        // Before departure, a jump of more than 40 m plus clamped accuracy beyond that minimum
        // counts as off route, even inside the wide 150 m threshold.
        boolean suspiciousJump = lockedOnRoute
                && cross > tracker.nearestDistance + 40.0 + MathUtils.clamp(accuracy, 0.0, 30.0);

        boolean candidateOff = cross > threshold || headingConflict || suspiciousJump;
        // Counts consecutive off-route fixes; any on-route fix resets the count to 0.
        tracker.index = candidateOff ? tracker.index + 1 : 0;

        boolean hasConverged = !candidateOff;
        // Only on-route fixes move lastProgress, so while off route the search window stays
        // anchored to the last good position.
        if (hasConverged) {
            tracker.lastDistance = distProgress;
        }

        // Request a new route once, after three consecutive off-route fixes
        boolean rerouteRecommended = tracker.index >= 3 && !tracker.finished;
        if (rerouteRecommended) {
            tracker.finished = true;
        }

        // Scales progress along the drawn geometry to the route's stated length so it can be
        // compared with the step offsets. Progress 500 on a 1000 m geometry of a route stated as
        // 1100 m gives 550.
        double distanceTraveledGeo = distProgress * fullGeometryLen / segLen;
        // Defaults to the last step. The loop picks the first step after index 0 whose start lies
        // more than 5 m ahead, so a maneuver 5 m away or less counts as passed.
        int nextStepIdx = tracker.route.steps.size() - 1;
        int stepsCount = tracker.route.steps.size();
        for (int i = 1; i < stepsCount; i++) {
            if (cumulative[i] > distanceTraveledGeo + 5.0) {
                nextStepIdx = i;
                break;
            }
        }

        RouteStep nextMove = (RouteStep) CollectionUtils.getOrNull(tracker.route.steps, nextStepIdx);
        // An empty step list gives index -1 and a null step; the route end then serves as the
        // target distance.
        double nextDist = nextStepIdx >= 0 ? cumulative[nextStepIdx] : fullGeometryLen;
        double distToManeuver = nextDist - distanceTraveledGeo;
        if (distToManeuver < 0.0) distToManeuver = 0.0;

        double left = fullGeometryLen - distanceTraveledGeo;
        if (left < 0.0) left = 0.0;

        // Arrival needs less than 25 m left and an on-route fix.
        boolean arrived = left < 25.0 && !candidateOff;
        String voice = null;

        if (arrived) {
            // spokenCues.add returns false for keys already used, so each cue is spoken at most
            // once per tracker.
            if (spokenCues.add("arrived")) {
                voice = "وصلت إلى وجهتك";
            }
        } else if (nextMove != null && !candidateOff) {
            boolean isArrive = nextMove.type.equals("arrive");
            // Each step has two cues keyed by its index. The far cue fires between 150 and 600 m
            // and gives the distance and road label; the near cue fires under 90 m and gives the
            // bare instruction. The arrive step has no near cue, because the arrived cue covers
            // it.
            if (150.0 <= distToManeuver && distToManeuver <= 600.0 && spokenCues.add(nextStepIdx + "-far")) {
                String suffix = TextUtils.roadLabel(nextMove.roadName);
                voice = isArrive
                        ? DistanceFormatter.format(distToManeuver).concat("، تصل إلى وجهتك")
                        : DistanceFormatter.format(distToManeuver) + "، " + nextMove.instruction() +
                                (suffix == null ? "" : ". ".concat(suffix));
            } else if (distToManeuver < 90.0 && !isArrive && spokenCues.add(nextStepIdx + "-near")) {
                // Marks the far cue as used as well, so it cannot follow the near cue later.
                spokenCues.add(nextStepIdx + "-far");
                voice = nextMove.instruction();
            }
        }

        // Off route, the raw fix is used instead of the snapped point.
        GeoPoint snapped = candidateOff ? loc0 : onLine.point;
        double progress = onLine.progress;
        // Remaining time scales the route duration by the share of length left; 1200 s with 300 of
        // 1100 m left gives about 327 s.
        double remainingTime = tracker.route.duration * left / fullGeometryLen;

        GuidanceState nsHighlight = new GuidanceState(
            snapped,
            progress,
            nextMove,
            nextStepIdx,
            distToManeuver,
            left,
            remainingTime,
            candidateOff,
            rerouteRecommended,
            arrived,
            voice
        );

        this.guidanceState = nsHighlight;
        mapState.markerLocation = candidateOff ? loc0 : snapped;
        mapState.bearing = locationSource.speed;

        long nowMillis = System.currentTimeMillis();
        SpeedCapState limitState = this.speedLimitState;

        // Posted speed limit for the current position on the route
        Double speedCap = null;
        if (!candidateOff) {
            // Takes the first range that contains the current progress; no lookup is made while
            // off route.
            for (Object entry : limitState.limits) {
                RouteSegment limit = (RouteSegment) entry;
                // limit.start <= progress <= limit.end
                if (progress >= limit.start && progress <= limit.end) {
                    speedCap = limit.speedLimit;
                    break;
                }
            }
        }
        mapState.badgeCount = speedCap != null ? Integer.valueOf(MathUtils.roundToInt(speedCap)) : null;
        if (!candidateOff) {
            mapState.splitDistance = progress;
        }
        if (loc.hasSpeed()) {
            // Ease the map zoom bias toward a speed-dependent target
            double zoomBias = mapState.zoomOffset;
            // The target bias rises linearly from 0 at 40 km/h to 2.2 at 120 km/h, and each fix
            // moves a quarter of the way toward it. Starting from 0 at 80 km/h, the target is 1.1
            // and the bias becomes 0.275.
            mapState.zoomOffset = (MathUtils.clamp((loc.getSpeed() * 3.6 - 40.0) / 80.0, 0.0, 1.0) * 2.2
                    - mapState.zoomOffset) * 0.25 + zoomBias;
        }
        mapState.updateCamera();
        deps.updatePosition(loc0, false);

        // Nearest known camera ahead on the route, within 2 km and 40 m of the line
        List routePoints = this.route.points;
        List cameraList = deps.cameras;
        AlertSet alertSet = this.announcements;
        AheadInfo nearest = null;
        // A camera counts only if it has a known kind, lies within 40 m of the line and is 0..2000
        // m ahead of current progress; the closest such camera wins.
        for (MapFeature camera : (List<MapFeature>) cameraList) {
            ReportInput kind = StationRegistry.lookup(camera.typeName);
            if (kind != null) {
                RouteLocation cameraOnRoute = AppUtils.snapToLine(routePoints, camera.location, 0.0, Double.MAX_VALUE);
                if (!(cameraOnRoute.offset > 40.0)) {
                    double ahead = cameraOnRoute.progress - progress;
                    if (!(ahead < 0.0) && !(ahead > 2000.0) && (nearest == null || ahead < nearest.aheadMeters)) {
                        nearest = new AheadInfo(camera, kind, ahead);
                    }
                }
            }
        }
        ValuePair notice;
        if (nearest == null) {
            notice = new ValuePair(null, null);
        } else {
            ReportInput kind = nearest.kind;
            double cameraDistance = nearest.aheadMeters;
            // A message is built only within the kind's warning distance, and only when the camera
            // id is added for the first time, so each camera is announced once per route.
            String message = cameraDistance <= kind.warnDistance
                    && ((HashSet) alertSet.announcedIds).add(nearest.report.id)
                    ? "\u0627\u0646\u062a\u0628\u0647\u060c " + kind.label + " " + DistanceFormatter.format(cameraDistance)
                    : null;
            notice = new ValuePair(nearest, message);
        }
        String cameraAlert = (String) notice.second;

        // Overspeed alert: three consecutive fixes above the limit, at most once a minute
        boolean speedAlert = false;
        // The alert setting defaults to on when it was never stored.
        if (((SharedPreferences) prefs0.prefs).getBoolean("flutter.speed_alert_v1", true) && loc.hasSpeed()) {
            double kmh = loc.getSpeed() * 3.6;

            // A posted route limit takes precedence; otherwise the user's cap applies if it is
            // positive.
            Double effectiveCap = speedCap != null
                    ? speedCap
                    : (limitState.cap > 0.0 ? Double.valueOf(limitState.cap) : null);

            // Allows a 7 km/h margin: with a 100 limit, 107 is fine and 107.5 counts as over.
            boolean overspeed = effectiveCap != null && !(kmh <= effectiveCap + 7.0);
            if (overspeed) {
                limitState.overCount++;
                // After an alert, another one needs 60 s to pass while the speed is still over.
                boolean cooldownActive = limitState.alerted
                        && Math.abs(nowMillis - limitState.alertMillis) < 60000L;
                if (limitState.overCount >= 3 && !cooldownActive) {
                    limitState.alerted = true;
                    limitState.alertMillis = nowMillis;
                    speedAlert = true;
                }
            } else {
                limitState.overCount = 0;
                // The alert latch clears only once speed is back at or below the limit itself, not
                // merely within the 7 km/h margin.
                if (effectiveCap == null || kmh <= effectiveCap) {
                    limitState.alerted = false;
                }
            }
        }

        // At most one voice line is spoken per fix, in this priority: guidance cue, camera, then
        // overspeed.
        if (nsHighlight.announcement != null) {
            voicePlayer.speak(nsHighlight.announcement);
        } else if (cameraAlert != null) {
            voicePlayer.speak(cameraAlert);
        } else if (speedAlert) {
            voicePlayer.speak("انتبه، تجاوزت السرعة");
        }

        CarContext renderContext = this.carContext;
        if (cameraAlert != null) {
            ToastBuilder.makeText(renderContext, cameraAlert, 1).show();
        }
        if (speedAlert) {
            ToastBuilder.makeText(
                renderContext,
                speedCap != null
                    ? StringUtils.withPrefix(MathUtils.roundToInt(speedCap), "حد السرعة ")
                    : "تجاوزت سرعتك القصوى",
                0
            ).show();
        }

        // ── Average speed per grid cell, recorded while on route ──
        if (!candidateOff && !arrived) {
            double fixAccuracy = loc.getAccuracy();
            double plannedMeters = this.route.distance;
            double remainingMeters = nsHighlight.remainingDistance;
            double traveledMeters = plannedMeters - remainingMeters;
            SpeedSampler sampler = this.trackRecorder;
            ArrayList samples = sampler.samples;
            // Fixes with accuracy worse than 30 m neither add distance nor change cells.
            if (!(fixAccuracy > 30.0)) {
                // Grid cells are 0.0015 degrees on each axis; the cell index is the coordinate
                // divided by that size and rounded.
                int cellX = MathUtils.roundToInt(loc0.latitude / 0.0015);
                int cellY = MathUtils.roundToInt(loc0.longitude / 0.0015);
                GeoPoint lastPoint = sampler.lastPoint;
                if (lastPoint != null) {
                    sampler.cellDistance = AppUtils.distance(lastPoint, loc0) + sampler.cellDistance;
                }
                sampler.lastPoint = loc0;
                Integer currentX = sampler.cellX;
                Integer currentY;
                // Entering a new cell closes the previous one: its accumulated distance and time
                // become one averaged sample if they qualify, and the cell then restarts at this
                // fix.
                if (currentX == null || cellX != currentX.intValue()
                        || (currentY = sampler.cellY) == null || cellY != currentY.intValue()) {
                    GeoPoint cellStart = sampler.cellStart;
                    Integer prevX = sampler.cellX;
                    Integer prevY = sampler.cellY;
                    if (cellStart != null && prevX != null && prevY != null) {
                        double seconds = (nowMillis - sampler.cellStartMillis) / 1000.0;
                        // Skip the first and last 300 m of the route
                        if (!(traveledMeters < 300.0) && !(remainingMeters < 300.0)) {
                            double cellDistance = sampler.cellDistance;
                            // A sample needs at least 60 m, between 2 and 600 s, and an average of
                            // at most 200 km/h; 90 m in 6 s gives 54 km/h.
                            if (cellDistance >= 60.0 && seconds >= 2.0 && seconds <= 600.0) {
                                double cellKmh = cellDistance / seconds * 3.6;
                                if (cellKmh <= 200.0) {
                                    // Stores the cell's grid coordinate rounded to 5 decimals, not
                                    // the fix position.
                                    double cellLat = MathUtils.roundToLong(prevX.intValue() * 0.0015 * 100000.0) / 100000.0;
                                    double cellLng = MathUtils.roundToLong(prevY.intValue() * 0.0015 * 100000.0) / 100000.0;
                                    // Splits the bearing from the cell's first fix to this one
                                    // into eight 45-degree sectors; 350 degrees rounds to 8 and
                                    // wraps to sector 0.
                                    int sector = MathUtils.roundToInt(
                                            (AppUtils.bearing(cellStart, loc0) % 360.0 + 360.0) % 360.0 / 45.0) % 8;
                                    double roundedKmh = MathUtils.roundToInt(cellKmh * 10.0) / 10.0;
                                    samples.add(new SpeedSample(cellLat, cellLng, sector, roundedKmh));
                                    // The buffer is capped at 80 samples, dropping the oldest.
                                    if (samples.size() > 80) {
                                        samples.remove(0);
                                    }
                                }
                            }
                        }
                    }
                    sampler.cellX = cellX;
                    sampler.cellY = cellY;
                    sampler.cellStart = loc0;
                    sampler.cellStartMillis = nowMillis;
                    sampler.cellDistance = 0.0;
                }
            }
            // Uploads once there are 12 samples, or any samples at all once more than 60 s has
            // passed since the last upload.
            if (samples.size() >= 12 || !samples.isEmpty() && nowMillis - lastUploadMillis > 60000L) {
                lastUploadMillis = nowMillis;
                uploadTrackPoints();
            }
        }

        // ── Periodic camera refresh for the next 40 km of the route ──
        if (!arrived && nowMillis - lastFetchMillis > 120000L) {
            // Every 120 s, the bounds of the next 40 km of line from current progress go to a
            // background fetch; a null bounds result skips it.
            lastFetchMillis = System.currentTimeMillis();
            Route currentRoute = this.route;
            List currentPoints = currentRoute.points;
            double currentDist = nsHighlight.progress;

            BoundingBox ahead = RouteUtils.boundingBoxOf(
                AppUtils.sliceLine(currentPoints, currentDist, 40000.0 + currentDist)
            );

            if (ahead != null) {
                ExecutorService executor = BackgroundExecutor.EXECUTOR;
                BackgroundExecutor.submitTask(
                    new WorkTask(this, ahead),
                    new RouteFetchCallback(this, currentRoute, currentDist)
                );
            }
        }

        // ── Off-route: request a new route ──
        if (nsHighlight.rerouteNeeded && !newRouteAnnounced) {
            // Starts the reroute only once: the flag blocks repeats and switches the template to
            // loading, while the spoken notice alone is limited by REROUTE_COOLDOWN_MS.
            newRouteAnnounced = true;
            long nowTs = System.currentTimeMillis();
            if (nowTs - lastRouteAnnounceMillis > REROUTE_COOLDOWN_MS) {
                lastRouteAnnounceMillis = nowTs;
                voicePlayer.speak("\u0639\u0645 \u0646\u062d\u0633\u0628 \u0637\u0631\u064a\u0642 \u062c\u062f\u064a\u062f");
            }
            Double heading = locationSource.getSpeedIfMoving();
            RouteOptions currentSessionSpeed = prefs0.options();
            List camerasCompute = deps.cameras;
            ExecutorService executor = BackgroundExecutor.EXECUTOR;
            // The current location, heading, session and camera list go to the background route
            // computation.
            BackgroundExecutor.submitTask(
                new NewRouteTask(
                    loc0,
                    this,
                    heading,
                    currentSessionSpeed,
                    camerasCompute,
                    1
                ),
                new RefreshRunnable(this, 0)
            );
        }

        // Requests a new template, so onGetTemplate renders the state stored above.
        invalidate();
    }

    /**
     * Swaps in a new route. A new tracker restarts progress, departure and spoken cues; announced
     * cameras and the open speed cell are cleared, the map is reset, and per-route limits are
     * dropped before a background request for the new route. It speaks the given text, adding step
     * 0's distance and the next step's instruction when one exists, then replays the last known
     * location.
     */
    public final void onNewRoute(Route newRoute, String voice) {
        route = newRoute;
        routeTracker = new RouteMeasure(newRoute);
        // Reset camera announcements
        ((HashSet) announcements.announcedIds).clear();
        // Reset speed sampling
        SpeedSampler sampler = this.trackRecorder;
        // Clearing the open cell stops a cell that spans both routes from producing a sample;
        // samples already buffered are kept.
        sampler.cellX = null;
        sampler.cellY = null;
        sampler.cellStart = null;
        sampler.lastPoint = null;
        sampler.cellDistance = 0.0;

        NavigationServices deps = this.services;
        MapPreviewRenderer mapState = deps.mapRenderer;
        mapState.route = newRoute;
        mapState.splitDistance = 0.0;
        mapState.badgeCount = null;
        mapState.updateCamera();

        // Drop speed limits of the previous route
        Route currentRoute = this.route;
        speedLimitState.limits = EmptyCollection.INSTANCE;

        BackgroundExecutor.submitTask(
            new WorkTask(9, currentRoute),
            new RouteRefreshCallback(currentRoute, this)
        );

        // Announce the new route
        List steps = newRoute.steps;
        // Index 1 is the first maneuver after departure, and step 0's distance is how far away
        // that maneuver is.
        RouteStep next = (RouteStep) CollectionUtils.getOrNull(steps, 1);
        String announcement = voice;
        if (next != null) {
            announcement = voice + ". " + DistanceFormatter.format(((RouteStep) steps.get(0)).distance) + "، " + next.instruction();
        }
        deps.voice.speak(announcement);

        // Render initial frame
        Location localLast = deps.locationSource.lastLocation;
        // Without a last location, guidanceState keeps the old route's values until the next fix.
        if (localLast != null) this.onLocationUpdate(localLast);
        invalidate();
    }

    private static final String TAG = "CarApp";
}
