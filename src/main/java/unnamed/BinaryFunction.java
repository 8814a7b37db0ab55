/*
 * A function of two arguments, such as a step of CoroutineContext.fold.
 */
package unnamed;

import java.util.function.BiFunction;

public interface BinaryFunction extends BiFunction<Object, Object, Object> {
    @Override
    Object apply(Object first, Object second);
}
