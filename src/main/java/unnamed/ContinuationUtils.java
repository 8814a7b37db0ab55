/*
 * Adapts plain suspending function objects to the coroutine machinery. It wraps a caller's
 * completion in a SuspendContinuation before invoking a function directly, builds unstarted
 * coroutines from functions, and wraps continuations with the context's interceptor. In each
 * factory the completion's context picks the wrapper: EmptyContexts.INSTANCE gets a lighter
 * variant, and any other context is carried along. intercepted caches its wrapper inside the
 * SuspendContinuation, so later calls reuse the first result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationUtils {
    public static final SuspendContinuation toSuspendContinuation(Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        // Identity comparison, not equals, selects the variant; only the shared
        // EmptyContexts.INSTANCE takes the context-free wrapper.
        return context == EmptyContexts.INSTANCE ? new EmptyContextContinuation(continuation) : new ContextContinuation(context, continuation);
    }

    public static final <T> Continuation<Unit> createCoroutineUnintercepted(ChannelFunction channelFunction, Continuation<? super T> completion) {
        // A function that is already a SuspendContinuation builds its own coroutine from the
        // completion, so no extra wrapper layer is added.
        if (channelFunction instanceof SuspendContinuation) {
            return ((SuspendContinuation) channelFunction).createCoroutine(completion);
        }
        CoroutineContext context = completion.getContext();
        return context == EmptyContexts.INSTANCE ? new UninterceptedFunctionContinuation(channelFunction, completion) : new UninterceptedContinuation(completion, context, channelFunction);
    }

    /**
     * Continuations that are not SuspendContinuation come back unchanged. Otherwise the
     * first call stores a value in cachedContinuation and every later call returns it. That value
     * is an InterceptedContinuation, or the continuation itself when the context has no
     * interceptor.
     */
    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        SuspendContinuation interceptableContinuation = null;
        if (continuation instanceof SuspendContinuation) {
            interceptableContinuation = (SuspendContinuation) continuation;
        }
        if (interceptableContinuation != null) {
            continuation = interceptableContinuation.cachedContinuation;
            if (continuation == null) {
                // Wrap with the context's interceptor, if any, and cache the result
                ContextInterceptor interceptor = (ContextInterceptor) interceptableContinuation.getContext().get(TextUtils.KEY);
                Continuation interceptedContinuation = interceptor != null
                        ? new InterceptedContinuation(interceptor, interceptableContinuation)
                        : interceptableContinuation;
                interceptableContinuation.cachedContinuation = interceptedContinuation;
                return interceptedContinuation;
            }
        }
        return (Continuation<T>) continuation;
    }

    public static final <T> Object wrapWithContinuationImpl(ChannelFunction channelFunction, Continuation<? super T> completion) {
        SuspendContinuation suspendContinuation = toSuspendContinuation(completion);
        // The arity given to markArity matches the number of arguments passed to invoke, counting
        // the continuation: 1 here, and 2 and 3 in the overloads below.
        FunctionTypes.markArity(1, channelFunction);
        return channelFunction.invoke(suspendContinuation);
    }

    public static <R, T> Object wrapWithContinuationImpl(ChannelFunction2 channelFunction22, R r, Continuation<? super T> completion) {
        SuspendContinuation suspendContinuation = toSuspendContinuation(completion);
        FunctionTypes.markArity(2, channelFunction22);
        return channelFunction22.invoke(r, suspendContinuation);
    }

    public static final <R, P, T> Object wrapWithContinuationImpl(ChannelFunction3 channelFunction3, R r, P p, Continuation<? super T> completion) {
        SuspendContinuation suspendContinuation = toSuspendContinuation(completion);
        FunctionTypes.markArity(3, channelFunction3);
        return channelFunction3.invoke(r, p, suspendContinuation);
    }

    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(ChannelFunction2 channelFunction22, R r, Continuation<? super T> completion) {
        if (channelFunction22 instanceof SuspendContinuation) {
            // Same dispatch as the one-argument overload, with r passed through to whichever
            // continuation is built.
            return ((SuspendContinuation) channelFunction22).createCoroutine(r, completion);
        }
        CoroutineContext context = completion.getContext();
        return context == EmptyContexts.INSTANCE ? new UninterceptedValueContinuation(channelFunction22, r, completion) : new UninterceptedValueContextContinuation(completion, context, channelFunction22, r);
    }
}
