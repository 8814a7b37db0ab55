/*
 * Collects unrelated helpers in one class. Static geometry routines work on GeoPoint lists:
 * distance is a haversine length, snapToLine projects a location onto a polyline within a distance
 * window, and sliceLine cuts out the sub-line between two along-route distances. Other statics
 * find a native library or its ABIs in the app's base and split APKs, and convert a PreferencesMap
 * to and from a PreferencesProto stream. Instances implement several callback interfaces, with
 * kind choosing the behaviour of apply and newCollection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;

import unnamed.app.R;

public final class AppUtils implements Applicable, CollectionFactory, SummaryProvider, ResultParser, ServiceBinder {
    public static final AppUtils TYPE_1 = new AppUtils(1);
    public static final Object LOCK = new Object();
    public static AppUtils cachedInstance;
    public static final AppUtils TYPE_3 = new AppUtils(3);
    public static final AppUtils TYPE_4 = new AppUtils(4);
    public static volatile AppUtils volatileInstance;
    public static final AppUtils TYPE_6 = new AppUtils(6);
    public static final AppUtils TYPE_7 = new AppUtils(7);
    public static final AppUtils TYPE_9 = new AppUtils(9);
    public static final AppUtils TYPE_10 = new AppUtils(10);
    public static final AppUtils TYPE_11 = new AppUtils(11);
    public static AppUtils pendingInstance;
    /**
     * Fixed at construction. apply reacts only to 15, and newCollection only to 19, 20 and 21;
     * every other value falls to the default branch.
     */
    public final int kind;

    public AppUtils(int i) {
        this.kind = i;
    }

    public AppUtils(int i, Object obj) {
        this.kind = i;
    }

    public AppUtils() {
        this.kind = 2;
        new ConcurrentHashMap();
    }

    /**
     * Creates a fresh CipherSuite every time and stores it in the shared CipherSuite.INSTANCES map under
     * javaName, replacing any earlier entry.
     */
    public static final CipherSuite registerCipherSuite(AppUtils appUtils, String javaName) {
        CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.INSTANCES.put(javaName, cipherSuite);
        return cipherSuite;
    }

    /**
     * Initial great-circle bearing from start to end, in degrees clockwise from north. From (0,0)
     * to (1,0), dLong is 0, so y is 0 and x is sin 1° > 0, giving 0°. From (0,0) to (0,1), x is 0
     * and y is positive, giving 90°.
     */
    public static double bearing(GeoPoint start, GeoPoint end) {
        double startLatRad = toRadians(start.latitude);
        double endLatRad = toRadians(end.latitude);
        double dLongRad = toRadians(end.longitude - start.longitude);

        double y = Math.sin(dLongRad) * Math.cos(endLatRad);
        double x = Math.cos(startLatRad) * Math.sin(endLatRad) - Math.sin(startLatRad) * Math.cos(endLatRad) * Math.cos(dLongRad);

        // atan2 yields −180..180; adding 360 before % 360 maps it into [0, 360), so −90 becomes
        // 270.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * A null closeable is ignored and an IOException from close is swallowed; other exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    // Haversine distance in metres
    public static double distance(GeoPoint start, GeoPoint end) {
        // a is the haversine of the central angle. For points one degree of latitude apart on one
        // meridian, a = sin²(0.5°), and atan2(√a, √(1−a)) gives 0.5° in radians (about 0.0087266).
        // Times the diameter, that is about 111,195 m.
        double dLat = toRadians(end.latitude - start.latitude);
        double dLng = toRadians(end.longitude - start.longitude);

        double sinLat = Math.sin(dLat / 2);
        double sinLng = Math.sin(dLng / 2);

        double a = sinLat * sinLat
                + Math.cos(toRadians(start.latitude)) * Math.cos(toRadians(end.latitude))
                * sinLng * sinLng;

        // Earth's mean diameter in metres
        return Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 1.27420176E07;
    }

    /**
     * Searches the APKs from getApkPaths in order, and within each tries the abis in array order.
     * The first entry found wins, so earlier abis take priority and the base APK comes before
     * splits. Returns null when no APK holds the library.
     */
    public static ChannelReply findLibraryInApk(Context context, String[] abis, String libName, SearchLog log) {
        String[] apkPaths = getApkPaths(context);

        for (String apkPath : apkPaths) {
            ZipFile zip = null;
            // Opening is tried up to five times; an APK that still fails to open is skipped
            // instead of aborting the search.
            for (int i = 0; i < 5; i++) {
                try {
                    zip = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignore) {
                }
            }

            if (zip == null) {
                continue;
            }

            for (int i = 0; i < 5; i++) {
                for (String abi : abis) {
                    String zipEntryName = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                    log.logFormat("Looking for %s in APK %s...", zipEntryName, apkPath);
                    ZipEntry zipEntry = zip.getEntry(zipEntryName);
                    if (zipEntry != null) {
                        // The ZipFile stays open and passes to the returned reply with its entry;
                        // it is closed here only when nothing matched.
                        ChannelReply reply = new ChannelReply(2, false);
                        reply.source = zip;
                        reply.entry = zipEntry;
                        return reply;
                    }
                }
            }
            try {
                zip.close();
            } catch (IOException ignore) {
            }
        }
        return null;
    }

    /**
     * Lists every ABI directory under lib/ in any of the app's APKs that holds an entry named
     * libName. APKs that cannot be opened are skipped. The HashSet merges ABIs found in several
     * APKs, so the array has no duplicates and no defined order, and it is empty when nothing
     * matches.
     */
    public static String[] findAbis(Context context, String libName) {
        // Group 1 captures one path segment, because [^/]* cannot cross a separator;
        // lib/arm64-v8a/libfoo.so yields arm64-v8a, while deeper paths do not match.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar +
                "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);

        Set<String> abis = new HashSet<>();
        for (String apkPath : AppUtils.getApkPaths(context)) {
            ZipFile zip;
            try {
                zip = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException ignore) {
                continue;
            }

            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Matcher matcher = pattern.matcher(entry.getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(zip);
        }

        return abis.toArray(new String[abis.size()]);
    }

    // Finds the point of the polyline nearest to the location, searching only between the given distances along it
    public static RouteLocation snapToLine(List<GeoPoint> points,
                                           GeoPoint location,
                                           double minSearchDistance,
                                           double maxSearchDistance) {
        double latitude = location.latitude;
        // With fewer than two points there is no segment, and the window is ignored. One point
        // gives the distance to it at position 0 and index 0; an empty list gives distance 0 and
        // the location itself.
        if (points.size() < 2) {
            return new RouteLocation(points.isEmpty() ? 0 : distance(points.get(0), location), 0, 0,
                    points.isEmpty() ? location : points.get(0));
        }

        // Points are projected onto a flat plane centred on location, in metres. scaleX converts
        // longitude degrees using the radius and the cosine of the location's latitude; scaleY
        // converts latitude degrees. Segment lengths and positions here come from this plane, not
        // from distance.
        double cosLatitude = Math.cos(toRadians(latitude));
        double earthRadius = 6371008.8;
        double scaleX = cosLatitude * earthRadius * Math.PI / 180;
        double scaleY = 111195.08023353292;
        // Any finite segment distance replaces this starting value. If every segment falls outside
        // the window, it is returned with the unsnapped location.
        RouteLocation closestLocation = new RouteLocation(Double.MAX_VALUE, 0, 0, location);

        int n = points.size() - 1;
        double distanceFromStart = 0;
        for (int i = 0; i < n; i++) {
            GeoPoint segmentStart = points.get(i);
            GeoPoint segmentEnd = points.get(i + 1);
            double startX = (segmentStart.longitude - location.longitude) * scaleX;
            double startY = (segmentStart.latitude - latitude) * scaleY;
            double segmentX = (segmentEnd.longitude - segmentStart.longitude) * scaleX;
            double latitudeDelta = segmentEnd.latitude - segmentStart.latitude;
            double segmentY = scaleY * latitudeDelta;
            double segmentLengthSquared = segmentY * segmentY + segmentX * segmentX;
            double segmentLength = Math.sqrt(segmentLengthSquared);
            double distanceToSegmentEnd = distanceFromStart + segmentLength;

            // Segments lying wholly before minSearchDistance or after maxSearchDistance are
            // skipped, but their length still advances distanceFromStart, so later positions stay
            // measured from the first point.
            if (distanceToSegmentEnd < minSearchDistance || distanceFromStart > maxSearchDistance) {
                distanceFromStart = distanceToSegmentEnd;
                continue;
            }

            // minT and maxT limit t to the part of this segment inside the window. With
            // distanceFromStart 100, segmentLength 100, minSearchDistance 150 and
            // maxSearchDistance 180, t may range only from 0.5 to 0.8.
            double minT = segmentLength == 0 ? 0 : MathUtils.clamp(
                    (minSearchDistance - distanceFromStart) / segmentLength, 0, 1);
            double maxT = segmentLength == 0 ? 1 : MathUtils.clamp(
                    (maxSearchDistance - distanceFromStart) / segmentLength, 0, 1);

            double t;
            // t projects location onto the segment's line as −(start·segment)/|segment|², clamped
            // to the window; a zero-length segment uses t = 0, its only point.
            t = segmentLengthSquared == 0 ?
                    0 : MathUtils.clamp(-(startY * segmentY + startX * segmentX) / segmentLengthSquared, minT, maxT);
            double nearestDistance = Math.hypot(segmentX * t + startX, segmentY * t + startY);

            // Only a strictly smaller distance wins, so on ties the earlier segment is kept.
            if (nearestDistance < closestLocation.offset) {
                double startLongitude = segmentStart.longitude;
                GeoPoint nearestPoint = new GeoPoint(
                        latitudeDelta * t + segmentStart.latitude,
                        (segmentEnd.longitude - startLongitude) * t + startLongitude);
                double positionOnRoute = t * segmentLength + distanceFromStart;
                closestLocation = new RouteLocation(nearestDistance, positionOnRoute, i, nearestPoint);
            }
            distanceFromStart = distanceToSegmentEnd;
        }
        return closestLocation;
    }

    private final void discard(ChannelReply reply, ReplySink replySink) {
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    /**
     * Reads each entry of the parsed proto into a PreferencesMap keyed by PreferenceKey(name),
     * taking the Java type from the value case. The result is a second PreferencesMap, built with
     * true from a copy of the working map that was built with false.
     */
    public static PreferencesMap readPreferences(FileInputStream input) {
        try {
            PreferencesProto preferencesProto;
            try {
                preferencesProto = PreferencesProto.parseFrom(input);
            } catch (Exception e) {
                // Only InvalidProtoException is wrapped in a PreferencesException; any other
                // exception from parsing is rethrown unchanged.
                if (!(e instanceof InvalidProtoException)) {
                    throw e;
                }
                throw new PreferencesException("Unable to parse preferences proto.", e);
            }

            Extension[] extensions = new Extension[0];
            PreferencesMap preferencesMap = new PreferencesMap(false);
            Extension[] extensionsCopy = Arrays.copyOf(extensions, 0);
            preferencesMap.checkNotFrozen();
            if (extensionsCopy.length > 0) {
                Extension first = extensionsCopy[0];
                throw null;
            }

            Map<String, PreferenceValue> asMap = preferencesProto.getPreferencesMap();
            for (Map.Entry<String, PreferenceValue> entry : asMap.entrySet()) {
                String name = entry.getKey();
                PreferenceValue value = entry.getValue();
                int valueCase = value.getValueCase();
                // Value case 0 maps to −1 and fails as null. Other cases go through
                // ValueCaseMap.ordinals, where 9 means an unset value and anything unlisted raises
                // UnknownValueCaseException.
                switch (valueCase == 0 ? -1 : ValueCaseMap.ordinals[EnumSupport.ordinal(valueCase)]) {
                    case -1:
                        throw new PreferencesException("Value case is null.", null);
                    case 1:
                        preferencesMap.put(new PreferenceKey(name), value.getBoolean());
                        break;
                    case 2:
                        preferencesMap.put(new PreferenceKey(name), value.getFloat());
                        break;
                    case 3:
                        preferencesMap.put(new PreferenceKey(name), value.getDouble());
                        break;
                    case 4:
                        preferencesMap.put(new PreferenceKey(name), value.getInteger());
                        break;
                    case 5:
                        preferencesMap.put(new PreferenceKey(name), value.getLong());
                        break;
                    case 6:
                        preferencesMap.put(new PreferenceKey(name), value.getString());
                        break;
                    case 7:
                        preferencesMap.put(new PreferenceKey(name), CollectionUtils.toSet(
                                value.getStringSet().getStringsList()));
                        break;
                    case 8: {
                        PreferenceKey key = new PreferenceKey(name);
                        ByteString byteString = value.getBytes();
                        int size = byteString.size();
                        byte[] bytes;
                        // An empty byte string maps to the shared EmptyArrays.BYTES, so all empty
                        // values share one array; otherwise all size bytes are copied into a fresh
                        // array.
                        if (size == 0) {
                            bytes = EmptyArrays.BYTES;
                        } else {
                            bytes = new byte[size];
                            byteString.copyTo(bytes, size);
                        }
                        preferencesMap.put(key, bytes);
                        break;
                    }
                    case 9:
                        throw new PreferencesException("Value not set.", null);
                    default:
                        throw new UnknownValueCaseException(0);
                }
            }
            Map map = preferencesMap.asMap();
            LinkedHashMap copy = new LinkedHashMap<>(map);
            return new PreferencesMap(copy, true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the points of the sub-line between along-route distances start and end, measured
     * with the haversine distance. Take segments of 100 m and 100 m, with start 50 and end 150.
     * Segment 0 adds its midpoint and its end point, min(150, 100). Segment 1 adds its midpoint at
     * 150, then the loop stops because 200 > 150.
     */
    public static ArrayList sliceLine(List<GeoPoint> points, double start, double end) {
        ArrayList result = new ArrayList();
        LengthTracker lengthTracker = new LengthTracker();

        int n = points.size() - 1;

        for (int i = 0; i < n; i++) {
            GeoPoint p1 = points.get(i);
            GeoPoint p2 = points.get(i + 1);

            double segmentLength = distance(p1, p2);

            double offsetLength = lengthTracker.length;
            double offsetEnd = offsetLength + segmentLength;

            // Zero-length segments are skipped, which keeps interpolate from dividing by zero. The
            // start point is added only by the first segment that overlaps the range.
            if (offsetEnd >= start && offsetLength <= end && segmentLength > 0) {
                if (result.isEmpty()) {
                    result.add(interpolate(lengthTracker, segmentLength, p1, p2, start));
                }
                double position = (end < offsetEnd) ? end : offsetEnd;
                result.add(interpolate(lengthTracker, segmentLength, p1, p2, position));
            }

            // lengthTracker.length must still hold this segment's start offset while interpolate
            // runs, so it is advanced only after both calls.
            lengthTracker.length = offsetEnd;

            // Once a segment ends past end, no later segment can overlap the range, so the loop
            // stops early.
            if (offsetEnd > end) {
                break;
            }
        }

        return result;
    }

    /**
     * Returns the point at along-route distance target on segment p1→p2, which starts at
     * lengthTracker.length, interpolating latitude and longitude linearly. The clamp keeps the
     * point on the segment: a target before it gives p1, one after it gives p2. segmentLength must
     * be non-zero.
     */
    public static final GeoPoint interpolate(LengthTracker lengthTracker,
                                              double segmentLength,
                                              GeoPoint p1,
                                              GeoPoint p2,
                                              double target) {
        double ratio = MathUtils.clamp((target - lengthTracker.length) / segmentLength, 0, 1);
        double latitude = (p2.latitude - p1.latitude) * ratio + p1.latitude;
        double longitude = (p2.longitude - p1.longitude) * ratio + p1.longitude;
        return new GeoPoint(latitude, longitude);
    }

    /**
     * Returns the base APK path first, then any split paths in their declared order; splits [s1,
     * s2] give [sourceDir, s1, s2].
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String sourceDir = applicationInfo.sourceDir;
        if (applicationInfo.splitSourceDirs == null || applicationInfo.splitSourceDirs.length == 0) {
            return new String[]{sourceDir};
        }
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        String[] apkPaths = new String[splitSourceDirs.length + 1];
        apkPaths[0] = sourceDir;

        System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.length);
        return apkPaths;
    }

    /**
     * Serialises a PreferencesMap to outputSink as one PreferencesProto, picking the
     * PreferenceValue field from each value's runtime type. A value of any other type throws
     * IllegalStateException. Nothing has been written by then, because the proto is serialised
     * only after the loop; otherwise Unit.INSTANCE is returned.
     */
    public static Unit writePreferences(Object preferencesMap, OutputSink outputSink) {
            PreferencesMap preferencesProto = (PreferencesMap) preferencesMap;

            ProtoBuilder builder = PreferencesProto.newBuilder();
            for (Map.Entry entry: (Set<Map.Entry>) preferencesProto.asMap().entrySet()) {
                PreferenceKey key = (PreferenceKey) entry.getKey();
                Object value = entry.getValue();
                PreferenceValue preferenceValue;

                String name = key.name;
                if (value instanceof Boolean) {
                    ProtoBuilder builder2 = PreferenceValue.newBuilder();
                    Boolean bool = (Boolean)value;
                    builder2.copyOnWrite();
                    PreferenceValue instance = (PreferenceValue)builder2.instance;
                    PreferenceValue.setBoolean(instance, bool);
                    preferenceValue = (PreferenceValue) builder2.build();
                } else if (value instanceof Float) {
                    ProtoBuilder builder3 = PreferenceValue.newBuilder();
                    float f = ((Number)value).floatValue();
                    builder3.copyOnWrite();
                    PreferenceValue.setFloat((PreferenceValue) builder3.instance, f);
                    preferenceValue = (PreferenceValue) builder3.build();
                } else if (value instanceof Double) {
                    ProtoBuilder builder4 = PreferenceValue.newBuilder();
                    double d = ((Number)value).doubleValue();
                    builder4.copyOnWrite();
                    PreferenceValue.setDouble((PreferenceValue) builder4.instance, d);
                    preferenceValue = (PreferenceValue) builder4.build();
                } else if (value instanceof Integer) {
                    ProtoBuilder builder5 = PreferenceValue.newBuilder();
                    int n = ((Number)value).intValue();
                    builder5.copyOnWrite();
                    PreferenceValue.setInteger((PreferenceValue) builder5.instance, n);
                    preferenceValue = (PreferenceValue) builder5.build();
                } else if (value instanceof Long) {
                    ProtoBuilder builder6 = PreferenceValue.newBuilder();
                    long l = ((Number)value).longValue();
                    builder6.copyOnWrite();
                    PreferenceValue.setLong((PreferenceValue)builder6.instance, l);
                    preferenceValue = (PreferenceValue) builder6.build();
                } else if (value instanceof String) {
                    ProtoBuilder builder7 = PreferenceValue.newBuilder();
                    String string = (String)value;
                    builder7.copyOnWrite();
                    PreferenceValue.setString((PreferenceValue)builder7.instance, string);
                    preferenceValue = (PreferenceValue) builder7.build();
                } else if (value instanceof Set) {
                    ProtoBuilder builder8 = PreferenceValue.newBuilder();
                    ProtoBuilder builder9 = StringSetProto.newBuilder();
                    Set set = (Set)value;
                    builder9.copyOnWrite();
                    StringSetProto.addAllStrings((StringSetProto)builder9.instance, set);
                    builder8.copyOnWrite();
                    PreferenceValue.setStringSet((PreferenceValue)builder8.instance, (StringSetProto)builder9.build());
                    preferenceValue = (PreferenceValue) builder8.build();
                } else if (value instanceof byte[]) {
                    ProtoBuilder builder10 = PreferenceValue.newBuilder();
                    ByteString byteString = ByteString.copyFrom((byte[]) value, 0, ((byte[]) value).length);
                    builder10.copyOnWrite();
                    PreferenceValue.setBytes((PreferenceValue) builder10.instance, byteString);
                    preferenceValue = (PreferenceValue) builder10.build();
                } else {
                    Log2.warn("PreferencesSerializer does not support type: " + value.getClass().getName());
                    return null;
                }
                // Calling getClass() on builder and name throws NullPointerException if either is
                // null, before the entry is stored.
                builder.getClass();
                name.getClass();
                builder.copyOnWrite();
                PreferencesProto.mutablePreferencesMap((PreferencesProto) builder.instance).put(name, preferenceValue);
            }
            PreferencesProto built = (PreferencesProto) builder.build();
            int serializedSize = built.getSerializedSize(null);
            Logger logger = ProtoOutputStream.LOGGER;
            // The buffer is the serialised size capped at 4096 bytes: a 100-byte message uses a
            // 100-byte buffer, and a 10000-byte one uses 4096.
            int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
            ProtoOutputStream protoOutputStream = new ProtoOutputStream(outputSink, bufferSize);
            built.writeTo(protoOutputStream);
            // Bytes still buffered after writeTo are flushed to outputSink before returning.
            if (protoOutputStream.position > 0) {
                protoOutputStream.flushBuffer();
            }
            return Unit.INSTANCE;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference pref = (EditTextPreference) preference;
        return TextUtils.isEmpty(pref.getText()) ? pref.context.getString(R.string.not_set) : pref.getText();
    }

    /**
     * synchronized makes the lookup-then-put on the shared CipherSuite.INSTANCES map atomic for callers of
     * this instance.
     */
    public synchronized CipherSuite getCipherSuite(String javaName) {
        LinkedHashMap registry = CipherSuite.INSTANCES;
        CipherSuite cipherSuite = (CipherSuite) registry.get(javaName);
        if (cipherSuite == null) {
            // Fall back to the same suite under its other protocol prefix
            cipherSuite = (CipherSuite) registry.get(StringChecks.startsWith(javaName, "TLS_", false) ? "SSL_".concat(javaName.substring(4))
                    : StringChecks.startsWith(javaName, "SSL_", false) ? "TLS_".concat(javaName.substring(4)) : javaName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(javaName);
            }
            // Whatever was found or created is registered under the requested name, so the next
            // lookup hits directly and both prefixes can map to one instance.
            registry.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    @Override
    public void apply(ChannelReply reply, ReplySink replySink) {
        switch (this.kind) {
            case 15:
                replySink.accept(null);
                break;
        }
    }

    @Override
    public Object newCollection() {
        switch (this.kind) {
            case 21:
                return new ConcurrentHashMap();
            case 19:
                return new LinkedHashSet();
            case 20:
                return new ArrayList();
            default:
                return new LinkedHashMap();
        }
    }

    /**
     * Turns a permission-request result into pairs of permission name and granted flag. A non-OK
     * result, a null intent or a missing extra gives EmptyResult.INSTANCE. Permissions [A, B, C]
     * with grants [PERMISSION_GRANTED, PERMISSION_DENIED] give (A, true) and (B, false); C is
     * dropped because pairing stops at the shorter list.
     */
    public Object parseResult(int resultCode, Intent intent) {
        Object result;
        if (resultCode != Activity.RESULT_OK || intent == null) {
            result = EmptyResult.INSTANCE;
        } else {
            String[] permissions = intent.getStringArrayExtra(
                    "androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra(
                    "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults == null || permissions == null) {
                result = EmptyResult.INSTANCE;
            } else {
                List zippedList = new ArrayList(grantResults.length);
                for (int res : grantResults) {
                    boolean isGranted = (res == PackageManager.PERMISSION_GRANTED);
                    zippedList.add(isGranted);
                }
                List permissionList = ArrayUtilsKt.filterNotNull(permissions);
                Iterator firstIter = permissionList.iterator();
                Iterator secondIter = zippedList.iterator();
                List zippedPairs = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(permissionList),
                        CollectionUtils.sizeOrDefault(zippedList)));
                while (firstIter.hasNext() && secondIter.hasNext()) {
                    Object first = firstIter.next();
                    Object second = secondIter.next();
                    zippedPairs.add(new ValuePair(first, second));
                }
                return ResultFactory.from(zippedPairs);
            }
        }
        return result;
    }

    /**
     * These three exception types from unbindService, such as IllegalArgumentException for a
     * connection that is not bound, are swallowed so callers can unbind without checking state;
     * other exceptions propagate.
     */
    public void unbindQuietly(Context context, ClientServiceConnection conn) {
        try {
            context.unbindService(conn);
        } catch (IllegalArgumentException ignore) {
        } catch (IllegalStateException ignore) {
        } catch (NoSuchElementException ignore) {
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e) to end the path.
        throw (T) thrown;
    }
}
