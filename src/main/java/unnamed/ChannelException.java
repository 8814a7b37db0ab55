/*
 * An error answer for a channel call: a code, a message and optional details, sent to Flutter as
 * the envelope [code, message, details].
 */
package unnamed;

public final class ChannelException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public ChannelException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
