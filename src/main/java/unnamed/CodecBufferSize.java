/*
 * Initializer of the lazy codec holders: kind 4 serves the map host API's channels, kind 5 the
 * map's Flutter API; both take the standard codec (structured arguments travel as lists and maps).
 */
package unnamed;

import java.util.function.Supplier;

public final class CodecBufferSize implements Supplier {
    public final int kind;

    public CodecBufferSize(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return MessageCodecs.STANDARD;
    }
}
