/*
 * Turns a value into its text, for joining lists; both kinds write String.valueOf.
 */
package unnamed;

public final class ToStringFunction implements ChannelFunction {
    public final int kind;

    public ToStringFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.valueOf(value);
    }
}
