/*
 * A context of two or more elements: element, placed outermost, and the context left of it.
 * Lookups try element first; fold visits left before element.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.coroutines.CoroutineContext;

public final class DataNode implements CoroutineContext {
    public final DataEntry element;
    public final CoroutineContext left;

    public DataNode(DataEntry element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public CoroutineContext get(CoroutineContext.Key key) {
        CoroutineContext found = this.element.get(key);
        return found != null ? found : this.left.get(key);
    }

    @Override
    public Object fold(Object initial, BiFunction operation) {
        return operation.apply(this.left.fold(initial, operation), this.element);
    }

    /** Adds each element of context with SwitchFunction kind 2. */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context == EmptyContexts.INSTANCE ? this : (CoroutineContext) context.fold(this, new SwitchFunction(2));
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        if (newLeft == this.left) {
            return this;
        }
        return newLeft == EmptyContexts.INSTANCE ? this.element : new DataNode(this.element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", new SwitchFunction(1)) + "]";
    }
}
