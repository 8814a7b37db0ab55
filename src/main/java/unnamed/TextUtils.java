/*
 * Road names as the guidance shows them: trimmed, and none for a blank name. KEY, the one
 * instance, is the context key of the interceptor (ContextInterceptor).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class TextUtils implements CoroutineContext.Key {
    public static final TextUtils KEY = new TextUtils();

    public static String roadLabel(String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        return name.trim();
    }
}
