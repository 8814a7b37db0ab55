/*
 * The lookup of report kinds by their backend code; null for a code the app does not know.
 */
package unnamed;

public final class StationRegistry {
    public static ReportInput lookup(String code) {
        for (ReportInput kind : ReportInput.values()) {
            if (kind.code.equals(code)) {
                return kind;
            }
        }
        return null;
    }
}
