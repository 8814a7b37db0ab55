/*
 * The kind of a NamedValue. The code names no kind, so none is listed.
 */
package unnamed;

public enum ValueKind {
}
