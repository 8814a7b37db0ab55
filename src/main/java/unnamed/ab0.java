/*
 * A projected screen point: x in d, y in e.
 */
package unnamed;

public final class ab0 {
    public final Object d;
    public final Object e;

    public ab0(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
