/*
 * Function arity marks. markArity records that a function object is called with the given number
 * of arguments; the callers pass typed ChannelFunction, ChannelFunction2 and ChannelFunction3
 * objects, whose arity Java has already checked, so there is nothing left to do.
 */
package unnamed;

public final class FunctionTypes {
    public static void markArity(int arity, Object function) {
    }
}
