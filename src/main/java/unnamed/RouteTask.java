/*
 * The two halves of a background job. Kind 0 runs on the pool: it runs the job held in first and
 * posts its value, or its failure, as a kotlin Result to the main thread as kind 1. Kind 1 hands
 * that Result to the function held in second.
 */
package unnamed;

import kotlin.Result;

public final class RouteTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public RouteTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            Object result;
            try {
                result = Result.constructor_impl(((RouteCallback) this.first).run());
            } catch (Throwable th) {
                result = Result.constructor_impl(new Result.Failure(th));
            }
            BackgroundExecutor.mainHandler.post(new RouteTask(result, 1, this.second));
            return;
        }
        ((ChannelFunction) this.second).invoke(Result.box_impl(this.first));
    }
}
