/*
 * State carried through a fold by SwitchFunction's default kind (type only).
 */
package unnamed;

public final class ValueHolder {
}
