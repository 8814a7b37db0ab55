/*
 * The one standard message codec the channels share.
 */
package unnamed;

public final class MessageCodecs {
    public static final r50 STANDARD = new r50();
}
