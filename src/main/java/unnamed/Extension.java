/*
 * Protobuf extension of the preferences message; the preferences file has none (type only).
 */
package unnamed;

public final class Extension {
}
