/*
 * A value known by a name and a kind.
 */
package unnamed;

public abstract class NamedValueBase {
    public final String name;
    public final ValueKind kind;

    public NamedValueBase(String name, ValueKind kind) {
        this.name = name;
        this.kind = kind;
    }
}
