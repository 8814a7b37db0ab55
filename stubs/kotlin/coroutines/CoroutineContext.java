/*
 * Stand-in for kotlin.coroutines.CoroutineContext: a set of elements, each itself a context,
 * found by their Key. The project's elements, empty context and element chains implement it.
 * Like kotlin.Unit and kotlin.Result it names only kotlin and java types (Robolectric loads
 * kotlin.* outside its sandbox, so a project type here would be a different class there).
 */
package kotlin.coroutines;

import java.util.function.BiFunction;

public interface CoroutineContext {
    /** The element of this context with the key, or null. */
    CoroutineContext get(Key key);

    /** Applies operation to the accumulated value and each element, oldest first. */
    Object fold(Object initial, BiFunction operation);

    /** This context with the elements of context added; an element replaces one of its key. */
    CoroutineContext plus(CoroutineContext context);

    /** This context without the element of the key. */
    CoroutineContext minusKey(Key key);

    /** Key of a context element, compared by identity. */
    interface Key {
    }
}
