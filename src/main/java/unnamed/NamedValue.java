package unnamed;

/**
 * Concrete NamedValueBase that passes its name and ValueKind straight to the base constructor.
 */
public final class NamedValue extends NamedValueBase {
    public NamedValue(String str, ValueKind kind) {
        super(str, kind);
    }
}
