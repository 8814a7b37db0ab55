/*
 * Stand-in for the car host library's CarContext (Android Auto is not rebuilt): the app's Context
 * for the car, handing out one instance of each car service class, built with a (CarContext)
 * constructor on first request.
 */
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;

public class CarContext extends ContextWrapper {
    public final HashMap<Class, Object> services = new HashMap<>();

    public CarContext(Context base) {
        super(base);
    }

    public Object getCarService(Class serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.getConstructor(CarContext.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The service " + serviceClass + " does not exist", e);
            }
            services.put(serviceClass, service);
        }
        return service;
    }
}
