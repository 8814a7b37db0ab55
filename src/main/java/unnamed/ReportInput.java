/*
 * The report kinds the app knows: the backend's code, the spoken label, the marker colour and the
 * distance (m) from which a report ahead is announced. registry looks a kind up by code.
 */
package unnamed;

public enum ReportInput {
    CAMERA("camera", "رادار", 0xFF1565C0, 800.0d),
    POLICE("police", "حاجز شرطة", 0xFF283593, 600.0d),
    ACCIDENT("accident", "حادث", 0xFFE65100, 1000.0d),
    HAZARD("hazard", "خطر عالطريق", 0xFFF9A825, 500.0d),
    CLOSURE("closure", "طريق مسكّر", 0xFFC62828, 1500.0d);

    public static final StationRegistry registry = new StationRegistry();
    public final String code;
    public final String label;
    public final int color;
    public final double warnDistance;

    ReportInput(String code, String label, int color, double warnDistance) {
        this.code = code;
        this.label = label;
        this.color = color;
        this.warnDistance = warnDistance;
    }
}
