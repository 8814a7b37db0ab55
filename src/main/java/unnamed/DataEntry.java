/*
 * One element of a coroutine context, itself a context holding only this element under getKey().
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.coroutines.CoroutineContext;

public interface DataEntry extends CoroutineContext {
    CoroutineContext.Key getKey();

    @Override
    default CoroutineContext get(CoroutineContext.Key key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, BiFunction operation) {
        return operation.apply(initial, this);
    }

    /** Adds each element of context with SwitchFunction kind 2. */
    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return context == EmptyContexts.INSTANCE ? this : (CoroutineContext) context.fold(this, new SwitchFunction(2));
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key key) {
        return getKey() == key ? EmptyContexts.INSTANCE : this;
    }
}
