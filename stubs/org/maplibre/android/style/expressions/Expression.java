/*
 * Stand-in for MapLibre's Expression (the native renderer that evaluates expressions is not
 * rebuilt): an expression kept as its JSON array. A filter's plain forms are applied to a
 * feature's properties: ==, !=, <, <=, >, >= (numbers with numbers, text with text), has, !has,
 * in and !in (the first operand among the rest), all, any and !, over ["get", key] and literals.
 * Any other form throws IllegalArgumentException.
 */
package org.maplibre.android.style.expressions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Objects;

import org.maplibre.geojson.Feature;

public class Expression {
    public final JsonArray json;

    Expression(JsonArray json) {
        this.json = json;
    }

    public boolean matches(Feature feature) {
        return test(this.json, feature);
    }

    static boolean test(JsonElement expression, Feature feature) {
        JsonArray form = expression.isJsonArray() ? expression.getAsJsonArray() : null;
        String op = form != null && form.size() > 0 ? form.get(0).getAsString() : "";
        switch (op) {
            case "==":
                return Objects.equals(value(form.get(1), feature), value(form.get(2), feature));
            case "!=":
                return !Objects.equals(value(form.get(1), feature), value(form.get(2), feature));
            case "<":
            case "<=":
            case ">":
            case ">=":
                JsonElement a = value(form.get(1), feature);
                JsonElement b = value(form.get(2), feature);
                if (!(a instanceof JsonPrimitive) || !(b instanceof JsonPrimitive) || ((JsonPrimitive) a).isNumber() != ((JsonPrimitive) b).isNumber()) {
                    return false;
                }
                int order = ((JsonPrimitive) a).isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString());
                return op.equals("<") ? order < 0 : op.equals("<=") ? order <= 0 : op.equals(">") ? order > 0 : order >= 0;
            case "has":
            case "!has":
                return feature.hasProperty(form.get(1).getAsString()) == op.equals("has");
            case "in":
            case "!in":
                JsonElement needle = value(form.get(1), feature);
                boolean found = false;
                for (int n = 2; n < form.size(); n++) {
                    found |= needle != null && needle.equals(value(form.get(n), feature));
                }
                return found == op.equals("in");
            case "all":
            case "any":
                for (int n = 1; n < form.size(); n++) {
                    if (test(form.get(n), feature) != op.equals("all")) {
                        return !op.equals("all");
                    }
                }
                return op.equals("all");
            case "!":
                return !test(form.get(1), feature);
            default:
                throw new IllegalArgumentException("Unsupported filter expression " + expression + ".");
        }
    }

    /** A literal, or the feature's property for ["get", key] (null when it has none). */
    static JsonElement value(JsonElement operand, Feature feature) {
        if (!operand.isJsonArray()) {
            return operand;
        }
        JsonArray form = operand.getAsJsonArray();
        if (form.size() == 2 && "get".equals(form.get(0).getAsString())) {
            return feature.getProperty(form.get(1).getAsString());
        }
        throw new IllegalArgumentException("Unsupported filter expression " + operand + ".");
    }

    public static final class Converter {
        public static Expression convert(JsonArray json) {
            return new Expression(json);
        }
    }
}
