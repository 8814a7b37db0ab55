/*
 * Road names as the guidance shows them: trimmed, and none for a blank name.
 */
package unnamed;

public final class TextUtils2 {
    public static String roadLabel(String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        return name.trim();
    }
}
