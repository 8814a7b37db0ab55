/*
 * One maneuver of a route in the router's terms (type such as depart, turn, roundabout, arrive;
 * modifier such as left or slight right), the road it leads onto and the distance (m) to the next
 * maneuver. instruction gives the spoken and shown text without the road name.
 */
package unnamed;

public final class RouteStep {
    public final String type;
    public final String modifier;
    public final String roadName;
    public final double distance;

    public RouteStep(String type, String modifier, String roadName, double distance) {
        this.type = type;
        this.modifier = modifier;
        this.roadName = roadName;
        this.distance = distance;
    }

    public final String instruction() {
        String side = this.modifier.contains("left") ? " عالشمال" : this.modifier.contains("right") ? " عاليمين" : "";
        switch (this.type) {
            case "depart":
                return "انطلق";
            case "arrive":
                return "وصلت لوجهتك";
            case "roundabout":
            case "rotary":
            case "roundabout turn":
                return "فوت عالدوّار";
            case "exit roundabout":
            case "exit rotary":
                return "اطلع من الدوّار";
            case "on ramp":
                return "خود المدخل" + side;
            case "off ramp":
                return "خود المخرج" + side;
            case "fork":
                return "خليك" + (side.isEmpty() ? " دغري" : side);
            case "merge":
                return "فوت عالطريق" + side;
            default:
                switch (this.modifier) {
                    case "left":
                        return "لف شمال";
                    case "right":
                        return "لف يمين";
                    case "slight left":
                        return "ميّل شمال";
                    case "slight right":
                        return "ميّل يمين";
                    case "sharp left":
                        return "لف شمال كتير";
                    case "sharp right":
                        return "لف يمين كتير";
                    case "uturn":
                        return "ارجع من نفس الطريق";
                    default:
                        return "كمّل دغري";
                }
        }
    }

    @Override
    public final String toString() {
        return "RouteStep(" + this.type + ", " + this.modifier + ", " + this.roadName + ", " + this.distance + ")";
    }
}
