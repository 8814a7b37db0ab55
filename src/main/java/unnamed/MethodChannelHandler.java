/*
 * Handles one decoded channel message and answers it through the reply.
 */
package unnamed;

public interface MethodChannelHandler {
    void handle(Object message, MessageReply reply);
}
