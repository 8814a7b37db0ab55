/*
 * Time limit of an I/O operation: checkDeadline throws once it has passed, and the with-methods
 * return a deadline set to an absolute time or a timeout.
 */
package unnamed;

public abstract class Deadline {
    public abstract void checkDeadline();

    public abstract Deadline withDeadline(long deadline);

    public abstract Deadline withTimeoutMillis(long timeout);
}
