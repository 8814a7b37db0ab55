/*
 * Continuation for a suspending call on ResultChannel. The saved fields hold its local state
 * between suspensions, and invokeSuspend resumes by calling channel.resume again with this object.
 */
package unnamed;

import java.io.Serializable;

public final class ResultContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public ChannelState savedState;
    public Serializable savedValue;
    public int savedIndex;
    public final ResultChannel channel;

    public ResultContinuation(ResultChannel channel, SuspendContinuation completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this as a resumed call, which resume must clear
        // before reading its step.
        this.label |= 0x80000000;
        return this.channel.resume(null, this);
    }
}
