/*
 * Receives the decoded answer to one channel message.
 */
package unnamed;

public interface MessageReply {
    void send(Object reply);
}
