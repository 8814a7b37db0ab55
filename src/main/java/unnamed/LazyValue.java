/*
 * A value computed once, on the first get, and then kept.
 */
package unnamed;

import java.util.function.Supplier;

public final class LazyValue {
    public final Supplier initializer;
    public Object value;
    public boolean computed;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        if (!this.computed) {
            this.value = this.initializer.get();
            this.computed = true;
        }
        return this.value;
    }
}
