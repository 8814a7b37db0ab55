/*
 * Throws for the checks that fail in the code (each call stands before a dead return), and, as an
 * instance, names the host call a navigation event makes: kind 24 navigationEnded, 25
 * navigationStarted.
 */
package unnamed;

import androidx.car.app.HostCall;

import java.util.NoSuchElementException;

public final class Log2 implements HostCall {
    public final int kind;

    public Log2(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    public static void warnNoNext() {
        throw new NoSuchElementException();
    }

    public static void unexpectedValue() {
        throw new IllegalStateException("Unexpected value");
    }
}
