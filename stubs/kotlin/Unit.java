/*
 * Stand-in for kotlin.Unit (the Kotlin standard library is not used: the project's Java calls
 * members that Java cannot reach in the real one). The one value of a call that returns nothing.
 */
package kotlin;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
