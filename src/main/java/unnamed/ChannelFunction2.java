/*
 * A function of two arguments (the last one a continuation when the function suspends).
 */
package unnamed;

public interface ChannelFunction2 {
    Object invoke(Object first, Object second);
}
