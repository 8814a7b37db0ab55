/*
 * Stand-in for kotlin.Result as the project's Java calls it: a result is the value itself, or a
 * Failure holding the exception; box_impl wraps either in a Result object.
 */
package kotlin;

import java.io.Serializable;

public final class Result implements Serializable {
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && exception.equals(((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
