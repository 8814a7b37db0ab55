/*
 * A car screen: its car context and lifecycle, the screen stack it lives on and the template it
 * shows. invalidate asks for a new template, which the stack takes when the screen is on top.
 */
package unnamed;

import androidx.car.app.CarContext;

public abstract class Screen implements OwnerHandle {
    public final CarContext carContext;
    public final ScreenLifecycle lifecycle;

    public Screen(CarContext carContext) {
        this.carContext = carContext;
        this.lifecycle = new ScreenLifecycle(this, LifecycleState.INITIALIZED);
    }

    public final ScreenManager getScreenManager() {
        return (ScreenManager) carContext.getCarService(ScreenManager.class);
    }

    public final void invalidate() {
        ScreenManager screenManager = getScreenManager();
        if (screenManager.getTop() == this) {
            screenManager.template = onGetTemplate();
        }
    }

    public abstract Template onGetTemplate();
}
