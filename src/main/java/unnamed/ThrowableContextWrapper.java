/*
 * Every ContextChain operation simply returns the delegate's answer, so the wrapper behaves
 * exactly like the chain it wraps; none of these methods reads the stored throwable.
 */
package unnamed;

/**
 * Context that delegates every operation to another context and carries a throwable along.
 */
public final class ThrowableContextWrapper implements ContextChain {
    public final ContextChain delegate;
    public final Throwable throwable;

    public ThrowableContextWrapper(ContextChain cont, Throwable throwable) {
        super();
        this.delegate = cont;
        this.throwable = throwable;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        // The combined chain comes from the delegate alone, so the wrapper and its throwable are
        // not part of the result.
        return this.delegate.plus(context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }
}
