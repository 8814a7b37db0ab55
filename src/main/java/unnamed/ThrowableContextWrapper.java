/*
 * Every CoroutineContext operation simply returns the delegate's answer, so the wrapper behaves
 * exactly like the chain it wraps; none of these methods reads the stored throwable.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.coroutines.CoroutineContext;

/**
 * Context that delegates every operation to another context and carries a throwable along.
 */
public final class ThrowableContextWrapper implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable throwable;

    public ThrowableContextWrapper(CoroutineContext cont, Throwable throwable) {
        super();
        this.delegate = cont;
        this.throwable = throwable;
    }

    @Override
    public final Object fold(Object initial, BiFunction operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The combined chain comes from the delegate alone, so the wrapper and its throwable are
        // not part of the result.
        return this.delegate.plus(context);
    }

    @Override
    public final CoroutineContext get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }
}
