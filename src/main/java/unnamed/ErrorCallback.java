/*
 * A callback for background work whose answer nobody needs (the speed sample upload).
 */
package unnamed;

import kotlin.Unit;

public final class ErrorCallback implements ChannelFunction {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
