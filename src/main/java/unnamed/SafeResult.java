/*
 * A MethodResult that reports through a ChannelResultWrapper: a value as a boxed success, an error
 * as a boxed failure holding the mapped ChannelException.
 */
package unnamed;

import kotlin.Result;

public final class SafeResult implements MethodResult {
    public final ChannelResultWrapper wrapper;
    public final ErrorMapper mapper;

    public SafeResult(ChannelResultWrapper wrapper, ErrorMapper mapper) {
        this.wrapper = wrapper;
        this.mapper = mapper;
    }

    @Override
    public final void setResult(Object result) {
        this.wrapper.invoke(Result.box_impl(Result.constructor_impl(result)));
    }

    @Override
    public final void error(String code, String message, Object details) {
        this.wrapper.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(this.mapper.map(code, message, details)))));
    }
}
