/*
 * Checks the continuation helpers that run suspend-style lambdas: direct calls, unstarted
 * coroutines, interception, context composition, DataStore scope cancellation and a delegating
 * frame. Each coroutine ends in a Completion that records what it is resumed with, so most tests
 * start or resume a coroutine and then inspect completion.result. The interceptor field does not
 * run dispatched work. It queues each block in dispatched, so a test decides when an intercepted
 * continuation runs by calling run on a queued block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineMachineryTest {
    /**
     * Terminal continuation that keeps only the last value passed to resumeWith. result stays null
     * until then, which lets tests tell "not resumed yet" from a resumed value.
     */
    static final class Completion implements Continuation {
        final CoroutineContext context;
        Object result;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        public CoroutineContext getContext() {
            return context;
        }

        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * Builds a context element under the given key whose toString is the name, so element order
     * can be asserted through the context's string form.
     */
    static DataEntry entry(String name, CoroutineContext.Key key) {
        return new DataEntry() {
            public CoroutineContext.Key getKey() {
                return key;
            }

            public String toString() {
                return name;
            }
        };
    }

    final List<Runnable> dispatched = new ArrayList<>();
    /**
     * dispatch never runs the block, only appends it to dispatched. toString returns "i" so the
     * interceptor shows up as i in context strings.
     */
    final ContextInterceptor interceptor = new ContextInterceptor() {
        public void dispatch(CoroutineContext context, Runnable block) {
            dispatched.add(block);
        }

        public String toString() {
            return "i";
        }
    };
    /**
     * The empty context has no interceptor, so work resumed through this completion runs in place.
     */
    final Completion completion = new Completion(EmptyContexts.INSTANCE);

    @Test
    public void directCallReturnsPlainResultOrResumesCompletionLater() {
        // A lambda that returns a plain value has it returned straight from the wrapper, and the
        // completion is not resumed.
        assertEquals("v", ContinuationUtils.wrapWithContinuationImpl(c -> "v", completion));
        Continuation[] frame = new Continuation[1];
        // The lambda captures the continuation it was handed and returns the SUSPENDED marker. The
        // wrapper passes the marker through, and the completion stays empty until the captured
        // frame is resumed with 42.
        assertSame(SuspendContinuation.SUSPENDED, ContinuationUtils.wrapWithContinuationImpl((ChannelFunction2) (r, c) -> {
            frame[0] = (Continuation) c;
            return SuspendContinuation.SUSPENDED;
        }, "r", completion));
        assertNull(completion.result);
        frame[0].resumeWith(42);
        assertEquals(42, completion.result);
    }

    @Test
    public void unstartedCoroutineRunsOnResumeAndPassesFailures() {
        int[] runs = {0};
        // Creating the coroutine does not run the body: runs stays 0 until resumeWith(Unit), and
        // then the body's return value 1 reaches the completion.
        Continuation coroutine = ContinuationUtils.createCoroutineUnintercepted(c -> ++runs[0], completion);
        assertEquals(0, runs[0]);
        coroutine.resumeWith(Unit.INSTANCE);
        assertEquals(1, completion.result);
        IllegalStateException boom = new IllegalStateException();
        // A body that throws does not propagate out of resumeWith. The exception reaches the
        // completion wrapped in a Result.Failure.
        ContinuationUtils.createCoroutineUnintercepted((ChannelFunction2) (r, c) -> {
            throw boom;
        }, "r", completion).resumeWith(Unit.INSTANCE);
        assertEquals(new Result.Failure(boom), completion.result);
    }

    @Test
    public void interceptedIsCachedAndDispatchedThroughTheInterceptor() {
        SuspendContinuation plain = ContinuationUtils.toSuspendContinuation(completion);
        // A continuation whose context has no interceptor is returned unchanged as its own
        // intercepted form.
        assertSame(plain, ContinuationUtils.intercepted(plain));
        // With the interceptor in the completion's context, intercepted returns a wrapper, and the
        // second call returns the same wrapper, so it is cached per coroutine.
        Completion done = new Completion(interceptor);
        Continuation coroutine = ContinuationUtils.createCoroutineUnintercepted(c -> "done", done);
        Continuation intercepted = ContinuationUtils.intercepted(coroutine);
        assertTrue(intercepted instanceof InterceptedContinuation);
        assertSame(intercepted, ContinuationUtils.intercepted(coroutine));
        // Resuming the wrapper only queues the work through dispatch. done.result stays null until
        // the queued block runs.
        intercepted.resumeWith(Unit.INSTANCE);
        assertNull(done.result);
        dispatched.get(0).run();
        assertEquals("done", done.result);
    }

    @Test
    public void contextPlusReplacesSameKeyAndKeepsInterceptorOutermost() {
        CoroutineContext.Key keyA = new CoroutineContext.Key() {};
        CoroutineContext.Key keyB = new CoroutineContext.Key() {};
        // The elements are added as a, interceptor, b, yet the string ends with i, so the
        // interceptor is kept outermost. Adding a2 under keyA's key later drops a and places a2
        // before the interceptor.
        CoroutineContext context = EmptyContexts.INSTANCE.plus(entry("a", keyA)).plus(interceptor).plus(entry("b", keyB));
        assertEquals("[a, b, i]", context.toString());
        context = context.plus(entry("a2", keyA));
        assertEquals("[b, a2, i]", context.toString());
        // The context holds three elements here (b, a2 and the interceptor), and the fold from 0
        // is expected to end at 3.
        assertEquals(3, context.fold(0, new SwitchFunction(7)));
        // Looking up TextUtils.KEY through the wrapper finds the interceptor, and minusKey with
        // that key removes only the interceptor.
        assertSame(interceptor, new ThrowableContextWrapper(context, null).get(TextUtils.KEY));
        assertEquals("[b, a2]", context.minusKey(TextUtils.KEY).toString());
    }

    @Test
    public void cancelledDataStoreScopeFailsItsUpdateOnce() {
        // Applied to the scope with a null cause, SwitchFunction(6) returns Unit and completes the
        // scope's channel with a ResultFailure whose cause is a CancellationException carrying the
        // fixed message.
        DataStoreScope scope = new DataStoreScope(new CompletableChannel());
        assertSame(Unit.INSTANCE, new SwitchFunction(6).apply(scope, null));
        ResultFailure failure = (ResultFailure) scope.channel.value;
        assertTrue(failure.cause instanceof CancellationException);
        assertEquals("DataStore scope was cancelled before updateData could complete", failure.cause.getMessage());
        // A second application with a different cause leaves the first failure in place, so the
        // channel is completed only once.
        new SwitchFunction(6).apply(scope, new IllegalStateException());
        assertSame(failure, scope.channel.value);
    }

    @Test
    public void resumedFrameReentersItsCallAndResumesTheCompletion() {
        // Resuming with "x" re-enters the lambda with the frame itself. The lambda reads "x" from
        // the frame's result field, and its return value "x!" is passed on to the completion.
        new DelegatingContinuation((arg, c) -> ((DelegatingContinuation) c).result + "!", completion).resumeWith("x");
        assertEquals("x!", completion.result);
    }
}
