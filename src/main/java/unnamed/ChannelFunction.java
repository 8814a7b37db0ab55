/*
 * A function of one argument.
 */
package unnamed;

public interface ChannelFunction {
    Object invoke(Object arg);
}
