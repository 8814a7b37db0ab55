/*
 * Tells why a class cannot be instantiated: interfaces and abstract classes have no instances.
 */
package unnamed;

import java.lang.reflect.Modifier;

public final class AlertSink {
    /**
     * Returns the reason, or null when the class can be instantiated.
     */
    public static String nonInstantiableReason(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Interface name: " + cls.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Class name: " + cls.getName();
        }
        return null;
    }
}
