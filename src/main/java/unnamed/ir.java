/*
 * A MapLibre style reference: d holds the style URI; the kind tells how it was given.
 */
package unnamed;

public final class ir {
    public final int kind;
    public String d;

    public ir(int kind) {
        this.kind = kind;
    }
}
