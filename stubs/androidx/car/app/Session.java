/*
 * Stand-in for the car host library's Session (Android Auto is not rebuilt): one connection with
 * the host. connect is the host's part: it makes the session's CarContext over the service's
 * context, asks for the first screen and puts it on the screen stack; disconnect, when the host
 * ends the connection, destroys the session's lifecycle (held by its ScreenManager).
 */
package androidx.car.app;

import android.content.Context;
import android.content.Intent;

import unnamed.LifecycleState;
import unnamed.Screen;
import unnamed.ScreenManager;

public abstract class Session {
    public CarContext carContext;

    public final CarContext getCarContext() {
        return carContext;
    }

    public abstract Screen onCreateScreen(Intent intent);

    public final Screen connect(Context base, Intent intent) {
        carContext = new CarContext(base);
        Screen screen = onCreateScreen(intent);
        ((ScreenManager) carContext.getCarService(ScreenManager.class)).push(screen);
        return screen;
    }

    public final void disconnect() {
        ((ScreenManager) carContext.getCarService(ScreenManager.class)).lifecycle.moveTo(LifecycleState.DESTROYED);
    }
}
