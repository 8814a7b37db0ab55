/*
 * Context element that decides where resumed continuations run: InterceptedContinuation hands
 * each resumption to dispatch. Its key is TextUtils.KEY.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextInterceptor extends DataEntry {
    void dispatch(CoroutineContext context, Runnable block);

    @Override
    default CoroutineContext.Key getKey() {
        return TextUtils.KEY;
    }
}
