/*
 * The answer to a message the plugin sent to Flutter on one channel: nothing waits for it, so an
 * error envelope [code, message, details] or a missing answer is only logged.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

public final class ReplyHandler implements BasicMessageChannel.Reply {
    public final String channelName;
    public final int kind;

    public ReplyHandler(String channelName, int kind) {
        this.channelName = channelName;
        this.kind = kind;
    }

    @Override
    public final void reply(Object reply) {
        if (!(reply instanceof List)) {
            Log.w("ReplyHandler", "Unable to establish connection on channel: " + this.channelName);
        } else if (((List) reply).size() > 1) {
            Log.w("ReplyHandler", "Error on channel " + this.channelName + ": " + reply);
        }
    }
}
