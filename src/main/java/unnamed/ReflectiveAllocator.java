/*
 * Allocates objects by reflectively invoking a stored method on a stored receiver with the
 * requested class, after refusing any class that AlertSink reports as non-instantiable.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends ObjectAllocator {
   public final Method method;
   public final Object instance;

   public ReflectiveAllocator(Method method, Object instance) {
      this.method = method;
      this.instance = instance;
   }

   @Override
   public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
      // A non-null reason means the class cannot be created, so an AssertionError carrying that
      // reason is thrown and the method is never invoked.
      String errorMessage = AlertSink.nonInstantiableReason(cls);
      if (errorMessage != null) {
         throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
      } else {
         return this.method.invoke(this.instance, cls);
      }
   }
}
