/*
 * Continuation for the suspending setString call. When resumed, it stores the result, flags label
 * and calls setString again with itself as the continuation.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class SetStringContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final SharedPreferencesAsyncApiRegistrar registrar;

    public SetStringContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation completion) {
        super(completion);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The three ordinary arguments are passed as null, and only this continuation carries the
        // call's state back into setString.
        return this.registrar.setString(null, null, null, this);
    }
}
