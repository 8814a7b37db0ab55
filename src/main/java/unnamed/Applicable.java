/*
 * Works on a reply and hands its answer, if any, to replySink.
 */
package unnamed;

public interface Applicable {
    void apply(ChannelReply reply, ReplySink replySink);
}
