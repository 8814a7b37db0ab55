/*
 * Stands in for the servers the backend client calls, which cannot be had here: the reports API
 * (reports, riders, traffic, place search), Valhalla (/route, /trace_attributes) and OSRM
 * (/route/v1/driving). One local HTTP server (JDK com.sun.net.httpserver) computes each answer
 * from the request: reports and traffic samples are kept in memory, a route is drawn between the
 * two points (around avoided squares when it can, NoRoute when they cover the way), speed limits
 * alternate 50/80 km/h every 2 km along a posted shape, and places come from a small list.
 * The app reaches it when the system property "mego.backend" holds baseUrl().
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BackendStandIn {
    static final double CELL = 0.0015;
    static final double KMH = 50.0;
    // title, subtitle, lat, lng
    static final String[][] PLACES = {
            {"مطار بيروت", "بيروت", "33.8209", "35.4884"},
            {"ساحة الشهداء", "وسط بيروت", "33.8957", "35.5077"},
            {"الجامعة الأميركية", "الحمرا، بيروت", "33.9006", "35.4812"},
            {"قلعة صيدا البحرية", "صيدا", "33.5664", "35.3697"},
            {"جونية", "كسروان", "33.9808", "35.6178"},
            {"طرابلس", "الشمال", "34.4367", "35.8497"},
    };

    public final HttpServer server;
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    public final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    // key "ci,cj,dir" -> {sum of km/h, count}
    public final Map<String, double[]> traffic = Collections.synchronizedMap(new HashMap<>());
    // Each request as "METHOD path?query body", for checks.
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    // Makes Valhalla's /route answer 502, so the client falls back to OSRM.
    public volatile boolean failValhalla;

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in at " + standIn.baseUrl() + " (run the app with -Dmego.backend=" + standIn.baseUrl() + ")");
    }

    public JsonObject addReport(String type, double lat, double lng) {
        JsonObject report = new JsonObject();
        report.addProperty("id", "r" + (reports.size() + 1));
        report.addProperty("type", type);
        report.addProperty("lat", lat);
        report.addProperty("lng", lng);
        reports.add(report);
        return report;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        log.add(method + " " + path + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body));
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                params.put(eq < 0 ? part : part.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        int status = 200;
        Object answer;
        try {
            boolean get = method.equals("GET");
            if (path.equals("/v1/reports") && get) {
                double[] box = bbox(params.get("bbox"));
                JsonArray list = new JsonArray();
                synchronized (reports) {
                    for (JsonObject r : reports) {
                        if (inBox(box, r.get("lat").getAsDouble(), r.get("lng").getAsDouble())) {
                            list.add(r);
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.add("reports", list);
                answer = o;
            } else if (path.equals("/v1/reports") && method.equals("POST")) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                    status = 401;
                    answer = error("unauthorized");
                } else {
                    JsonObject o = JsonParser.parseString(body).getAsJsonObject();
                    status = 201;
                    answer = addReport(o.get("type").getAsString(), o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
                }
            } else if (path.equals("/v1/riders") && method.equals("POST")) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                JsonObject o = new JsonObject();
                o.addProperty("token", token);
                status = 201;
                answer = o;
            } else if (path.equals("/v1/traffic") && get) {
                answer = trafficCells(bbox(params.get("bbox")));
            } else if (path.equals("/v1/traffic") && method.equals("POST")) {
                JsonArray samples = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("samples");
                for (JsonElement e : samples) {
                    JsonObject s = e.getAsJsonObject();
                    String key = Math.round(s.get("lat").getAsDouble() / CELL) + "," + Math.round(s.get("lng").getAsDouble() / CELL) + "," + s.get("dir").getAsInt();
                    synchronized (traffic) {
                        double[] sum = traffic.computeIfAbsent(key, k -> new double[2]);
                        sum[0] += s.get("kmh").getAsDouble();
                        sum[1]++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("accepted", samples.size());
                answer = o;
            } else if (path.equals("/v1/places") && get) {
                String q = params.getOrDefault("q", "").trim().toLowerCase();
                JsonArray list = new JsonArray();
                for (String[] p : PLACES) {
                    if (!q.isEmpty() && (p[0].toLowerCase().contains(q) || p[1].toLowerCase().contains(q))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("title", p[0]);
                        o.addProperty("subtitle", p[1]);
                        o.addProperty("lat", Double.parseDouble(p[2]));
                        o.addProperty("lng", Double.parseDouble(p[3]));
                        list.add(o);
                    }
                }
                answer = list;
            } else if (path.equals("/route") && method.equals("POST")) {
                if (failValhalla) {
                    status = 502;
                    answer = "bad gateway";
                } else {
                    JsonObject o = JsonParser.parseString(body).getAsJsonObject();
                    JsonArray locations = o.getAsJsonArray("locations");
                    List<double[][]> avoid = new ArrayList<>();
                    if (o.has("exclude_polygons")) {
                        for (JsonElement ring : o.getAsJsonArray("exclude_polygons")) {
                            avoid.add(ringBox(ring.getAsJsonArray()));
                        }
                    }
                    int alternates = o.has("alternates") ? o.get("alternates").getAsInt() : 0;
                    answer = routes(point(locations.get(0)), point(locations.get(1)), avoid, alternates, true);
                    if (((JsonObject) answer).get("code").getAsString().startsWith("No")) {
                        status = 400;
                    }
                }
            } else if (path.startsWith("/route/v1/driving/") && get) {
                String[] ends = path.substring("/route/v1/driving/".length()).split(";");
                String[] a = ends[0].split(",");
                String[] b = ends[1].split(",");
                answer = routes(new double[]{Double.parseDouble(a[1]), Double.parseDouble(a[0])}, new double[]{Double.parseDouble(b[1]), Double.parseDouble(b[0])},
                        new ArrayList<>(), "true".equals(params.get("alternatives")) ? 2 : 0, false);
                if (((JsonObject) answer).get("code").getAsString().startsWith("No")) {
                    status = 400;
                }
            } else if (path.equals("/trace_attributes") && method.equals("POST")) {
                answer = speedLimits(decode(JsonParser.parseString(body).getAsJsonObject().get("encoded_polyline").getAsString()));
            } else {
                status = path.matches("/v1/(reports|riders|traffic|places)|/route|/trace_attributes|/route/v1/driving/.*") ? 405 : 404;
                answer = error(status == 405 ? "method not allowed" : "not found");
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = error(String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/plain" : "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    static double[] bbox(String text) {
        String[] parts = text.split(",");
        if (parts.length != 4) {
            throw new IllegalArgumentException("bbox must be west,south,east,north");
        }
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3])};
    }

    static boolean inBox(double[] box, double lat, double lng) {
        return lng >= box[0] && lat >= box[1] && lng <= box[2] && lat <= box[3];
    }

    static double[] point(JsonElement location) {
        JsonObject o = location.getAsJsonObject();
        return new double[]{o.get("lat").getAsDouble(), o.get("lon").getAsDouble()};
    }

    // The box {west, south, east, north} of a ring of [lng, lat] corners.
    static double[][] ringBox(JsonArray ring) {
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (JsonElement e : ring) {
            double lng = e.getAsJsonArray().get(0).getAsDouble();
            double lat = e.getAsJsonArray().get(1).getAsDouble();
            box[0] = Math.min(box[0], lng);
            box[1] = Math.min(box[1], lat);
            box[2] = Math.max(box[2], lng);
            box[3] = Math.max(box[3], lat);
        }
        return new double[][]{box};
    }

    JsonObject trafficCells(double[] box) {
        JsonArray data = new JsonArray();
        synchronized (traffic) {
            for (Map.Entry<String, double[]> e : traffic.entrySet()) {
                String[] k = e.getKey().split(",");
                int ci = Integer.parseInt(k[0]);
                int cj = Integer.parseInt(k[1]);
                // Every cell that overlaps the box.
                if (inBox(new double[]{box[0] - CELL / 2, box[1] - CELL / 2, box[2] + CELL / 2, box[3] + CELL / 2}, ci * CELL, cj * CELL)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("ci", ci);
                    o.addProperty("cj", cj);
                    o.addProperty("dir", Integer.parseInt(k[2]));
                    o.addProperty("kmh", e.getValue()[0] / e.getValue()[1]);
                    data.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("cell", CELL);
        o.add("data", data);
        return o;
    }

    // ---- routes ----

    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    static double bearing(double[] a, double[] b) {
        double y = Math.sin(Math.toRadians(b[1] - a[1])) * Math.cos(Math.toRadians(b[0]));
        double x = Math.cos(Math.toRadians(a[0])) * Math.sin(Math.toRadians(b[0])) - Math.sin(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.cos(Math.toRadians(b[1] - a[1]));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    // The point `side` metres to the right (negative: left) of the line a->b, beside `at`.
    static double[] beside(double[] a, double[] b, double[] at, double side) {
        double right = Math.toRadians(bearing(a, b) + 90);
        return new double[]{at[0] + side * Math.cos(right) / 111195.0, at[1] + side * Math.sin(right) / (111195.0 * Math.cos(Math.toRadians(at[0])))};
    }

    static double[] lerp(double[] a, double[] b, double t) {
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    static boolean inside(List<double[][]> avoid, double[] p) {
        for (double[][] box : avoid) {
            if (inBox(box[0], p[0], p[1])) {
                return true;
            }
        }
        return false;
    }

    // The first avoided box the line a->b passes through (checked every 5 m), or null.
    static double[][] blocking(List<double[][]> avoid, double[] a, double[] b) {
        int n = (int) Math.ceil(distance(a, b) / 5.0) + 1;
        for (int i = 0; i <= n; i++) {
            double[] p = lerp(a, b, (double) i / n);
            for (double[][] box : avoid) {
                if (inBox(box[0], p[0], p[1])) {
                    return box;
                }
            }
        }
        return null;
    }

    static boolean clear(List<double[][]> avoid, List<double[]> way) {
        for (int i = 0; i + 1 < way.size(); i++) {
            if (blocking(avoid, way.get(i), way.get(i + 1)) != null) {
                return false;
            }
        }
        return true;
    }

    JsonObject routes(double[] a, double[] b, List<double[][]> avoid, int alternates, boolean polyline6) {
        JsonObject answer = new JsonObject();
        if (distance(a, b) < 1.0) {
            answer.addProperty("code", "NoRoute");
            answer.addProperty("message", "the two points are the same");
            return answer;
        }
        if (inside(avoid, a) || inside(avoid, b)) {
            answer.addProperty("code", "NoSegment");
            answer.addProperty("message", "an end lies in an excluded polygon");
            return answer;
        }
        List<double[]> main = new ArrayList<>(List.of(a, b));
        double[][] box = blocking(avoid, a, b);
        if (box != null) {
            // Go round the first blocked square 300 m to one side or the other.
            double[] centre = {(box[0][1] + box[0][3]) / 2, (box[0][0] + box[0][2]) / 2};
            main = null;
            for (double side : new double[]{300, -300}) {
                List<double[]> way = List.of(a, beside(a, b, centre, side), b);
                if (clear(avoid, way)) {
                    main = way;
                    break;
                }
            }
            if (main == null) {
                answer.addProperty("code", "NoRoute");
                answer.addProperty("message", "excluded polygons cover the way");
                return answer;
            }
        }
        JsonArray routes = new JsonArray();
        routes.add(route(main, "الطريق الرئيسي", polyline6));
        double shift = 0.15 * distance(a, b);
        for (int k = 1; k <= Math.min(alternates, 2); k++) {
            List<double[]> way = List.of(a, beside(a, b, lerp(a, b, 0.5), k == 1 ? shift : -shift), b);
            if (clear(avoid, way)) {
                routes.add(route(way, "طريق بديل " + k, polyline6));
            }
        }
        answer.addProperty("code", "Ok");
        answer.add("routes", routes);
        return answer;
    }

    static JsonObject route(List<double[]> corners, String name, boolean polyline6) {
        List<double[]> points = new ArrayList<>();
        JsonArray steps = new JsonArray();
        double total = 0;
        for (int i = 0; i < corners.size(); i++) {
            double[] c = corners.get(i);
            double leg = i + 1 < corners.size() ? distance(c, corners.get(i + 1)) : 0;
            String type = i == 0 ? "depart" : i + 1 == corners.size() ? "arrive" : "turn";
            String modifier = "";
            if (type.equals("turn")) {
                double turn = (bearing(c, corners.get(i + 1)) - bearing(corners.get(i - 1), c) + 540) % 360 - 180;
                double abs = Math.abs(turn);
                String side = turn > 0 ? "right" : "left";
                modifier = abs < 15 ? "straight" : abs < 45 ? "slight " + side : abs < 135 ? side : abs < 170 ? "sharp " + side : "uturn";
            }
            JsonObject maneuver = new JsonObject();
            maneuver.addProperty("type", type);
            maneuver.addProperty("modifier", modifier);
            JsonArray location = new JsonArray();
            location.add(c[1]);
            location.add(c[0]);
            maneuver.add("location", location);
            JsonObject step = new JsonObject();
            step.addProperty("distance", leg);
            step.addProperty("duration", leg / (KMH / 3.6));
            step.addProperty("name", name);
            step.add("maneuver", maneuver);
            steps.add(step);
            if (i + 1 < corners.size()) {
                int n = Math.max(1, (int) Math.ceil(leg / 200.0));
                for (int j = 0; j < n; j++) {
                    points.add(lerp(c, corners.get(i + 1), (double) j / n));
                }
            } else {
                points.add(c);
            }
            total += leg;
        }
        JsonObject legObj = new JsonObject();
        legObj.addProperty("summary", name);
        legObj.addProperty("distance", total);
        legObj.addProperty("duration", total / (KMH / 3.6));
        legObj.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(legObj);
        JsonObject route = new JsonObject();
        route.addProperty("distance", total);
        route.addProperty("duration", total / (KMH / 3.6));
        if (polyline6) {
            route.addProperty("geometry", encode(points));
        } else {
            JsonArray coordinates = new JsonArray();
            for (double[] p : points) {
                JsonArray c = new JsonArray();
                c.add(p[1]);
                c.add(p[0]);
                coordinates.add(c);
            }
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "LineString");
            geometry.add("coordinates", coordinates);
            route.add("geometry", geometry);
        }
        route.add("legs", legs);
        return route;
    }

    // One edge per pair of shape points; the limit is 50 km/h in even 2 km stretches, 80 in odd.
    static JsonObject speedLimits(List<double[]> shape) {
        JsonArray edges = new JsonArray();
        double along = 0;
        for (int i = 0; i + 1 < shape.size(); i++) {
            JsonObject edge = new JsonObject();
            edge.addProperty("speed_limit", ((long) (along / 2000.0)) % 2 == 0 ? 50 : 80);
            edge.addProperty("begin_shape_index", i);
            edge.addProperty("end_shape_index", i + 1);
            edges.add(edge);
            along += distance(shape.get(i), shape.get(i + 1));
        }
        JsonObject o = new JsonObject();
        o.add("edges", edges);
        return o;
    }

    // ---- polyline6 (lat, lng pairs, 1e6) ----

    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e6);
            long lng = Math.round(p[1] * 1e6);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    static List<double[]> decode(String text) {
        List<double[]> points = new ArrayList<>();
        long[] last = new long[2];
        int i = 0;
        while (i < text.length()) {
            for (int k = 0; k < 2; k++) {
                long result = 0;
                int shift = 0;
                int b;
                do {
                    b = text.charAt(i++) - 63;
                    if (b < 0 || b > 63) {
                        throw new IllegalArgumentException("bad polyline");
                    }
                    result |= (long) (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                last[k] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            points.add(new double[]{last[0] / 1e6, last[1] / 1e6});
        }
        return points;
    }
}
