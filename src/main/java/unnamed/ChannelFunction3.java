/*
 * A function of three arguments (the last one a continuation when the function suspends).
 */
package unnamed;

public interface ChannelFunction3 {
    Object invoke(Object first, Object second, Object third);
}
