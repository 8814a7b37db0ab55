/*
 * The empty coroutine context: no elements, so get finds nothing, fold returns its initial value
 * and plus returns the other context. INSTANCE is compared by identity.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContexts implements CoroutineContext {
    public static final EmptyContexts INSTANCE = new EmptyContexts();

    @Override
    public CoroutineContext get(CoroutineContext.Key key) {
        return null;
    }

    @Override
    public Object fold(Object initial, BiFunction operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this;
    }
}
