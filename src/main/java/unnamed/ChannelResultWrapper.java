/*
 * Completes a channel call from a boxed Result: a success is answered as [value] (Unit as
 * [null]); a failure as [code, message, details] for a ChannelException, else as
 * [simple class name, toString(), "Cause: …, Stacktrace: …"]. The kind tells the calls apart and
 * changes nothing.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class ChannelResultWrapper implements ChannelFunction {
    public final BasicMessageChannel.Reply reply;
    public final int kind;

    public ChannelResultWrapper(BasicMessageChannel.Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object boxed) {
        Object value = ((Result) boxed).value;
        if (Result.isFailure_impl(value)) {
            this.reply.reply(wrapError(((Result.Failure) value).exception));
        } else {
            this.reply.reply(ResultUtils.wrapResult(value == Unit.INSTANCE ? null : value));
        }
        return Unit.INSTANCE;
    }

    public static List wrapError(Throwable throwable) {
        return throwable instanceof ChannelException
                ? ArrayUtilsKt.toList(new Object[]{((ChannelException) throwable).code, ((ChannelException) throwable).message, ((ChannelException) throwable).details})
                : ArrayUtilsKt.toList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtils.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
    }
}
