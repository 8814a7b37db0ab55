/*
 * Reads the backend's answers: the reports list, and the routes of Valhalla's OSRM-format answer
 * (polyline6 geometry) or of OSRM's own answer (GeoJSON geometry), with each leg's steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    // Accepts {"reports":[...]} or a bare array of {"id","type","lat","lng"}.
    public static List parseReports(String body) throws JSONException {
        JSONArray array = body.trim().startsWith("[") ? new JSONArray(body) : new JSONObject(body).getJSONArray("reports");
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            list.add(new MapFeature(obj.optString("id"), obj.optString("type"), new GeoPoint(obj.getDouble("lat"), obj.getDouble("lng"))));
        }
        return list;
    }

    // An answer without routes means there is none, as Valhalla's NoRoute does.
    public static ArrayList parseRoutes(String body) throws JSONException, NoRouteException {
        JSONArray array = new JSONObject(body).optJSONArray("routes");
        if (array == null || array.length() == 0) {
            throw new NoRouteException();
        }
        ArrayList routes = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject route = array.getJSONObject(i);
            Object geometry = route.get("geometry");
            ArrayList points;
            if (geometry instanceof JSONObject) {
                JSONArray coordinates = ((JSONObject) geometry).getJSONArray("coordinates");
                points = new ArrayList(coordinates.length());
                for (int j = 0; j < coordinates.length(); j++) {
                    JSONArray c = coordinates.getJSONArray(j);
                    points.add(new GeoPoint(c.getDouble(1), c.getDouble(0)));
                }
            } else {
                points = PolylineEncoder.decode((String) geometry, 1000000.0d);
            }
            ArrayList steps = new ArrayList();
            JSONArray legs = route.optJSONArray("legs");
            String viaName = "";
            if (legs != null) {
                for (int j = 0; j < legs.length(); j++) {
                    JSONObject leg = legs.getJSONObject(j);
                    if (j == 0) {
                        viaName = leg.optString("summary", "");
                    }
                    JSONArray legSteps = leg.optJSONArray("steps");
                    for (int k = 0; legSteps != null && k < legSteps.length(); k++) {
                        JSONObject step = legSteps.getJSONObject(k);
                        JSONObject maneuver = step.optJSONObject("maneuver");
                        steps.add(new RouteStep(maneuver != null ? maneuver.optString("type", "") : "", maneuver != null ? maneuver.optString("modifier", "") : "", step.optString("name", ""), step.optDouble("distance", 0.0d)));
                    }
                }
            }
            routes.add(new Route(points, steps, EmptyCollection.INSTANCE, route.optDouble("distance", 0.0d), route.optDouble("duration", 0.0d), viaName, 0.0d, false));
        }
        return routes;
    }
}
