/*
 * A settings value that WorkTask kind 11 hands back unchanged (type only).
 */
package unnamed;

public final class SettingsRecord {
}
