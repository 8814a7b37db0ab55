/*
 * Stand-in for kotlin.Pair (the Kotlin standard library is not used: the project's Java calls
 * members that Java cannot reach in the real one). Two values, first and second; the map preview
 * gives a projected screen point as one, x first and y second.
 */
package kotlin;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
