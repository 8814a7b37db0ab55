/*
 * The session's screen stack (head = top) and the template of the top screen. A pushed screen is
 * created (its observers start), a popped one destroyed (its observers stop), and the new top's
 * template is taken.
 */
package unnamed;

import androidx.car.app.CarContext;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

public final class ScreenManager {
    public final CarContext carContext;
    public final ArrayDeque<Screen> screenStack = new ArrayDeque<>();
    public final ScreenLifecycle lifecycle = new ScreenLifecycle(null, LifecycleState.CREATED);
    public Template template;

    public ScreenManager(CarContext carContext) {
        this.carContext = carContext;
    }

    public final Screen getTop() {
        return screenStack.peek();
    }

    public final void push(Screen screen) {
        MainThreadChecker.checkMainThread();
        screenStack.push(screen);
        screen.lifecycle.moveTo(LifecycleState.CREATED);
        template = screen.onGetTemplate();
    }

    // The root screen is never popped.
    public final void pop() {
        MainThreadChecker.checkMainThread();
        if (screenStack.size() > 1) {
            handlePopped(Collections.singletonList(screenStack.pop()));
        }
    }

    public final void handlePopped(List<Screen> popped) {
        for (Screen screen : popped) {
            screen.lifecycle.moveTo(LifecycleState.DESTROYED);
        }
        Screen top = getTop();
        template = top != null ? top.onGetTemplate() : null;
    }
}
