/*
 * Turns an error answer (code, message, details) into the ChannelException that carries it.
 */
package unnamed;

public final class ErrorMapper {
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    public final Throwable map(String code, String message, Object details) {
        return new ChannelException(code, message, details);
    }
}
