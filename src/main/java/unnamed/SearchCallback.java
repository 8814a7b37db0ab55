/*
 * The place search box's callback. Typed text starts a search after a short pause (a RouteTask
 * posted on the screen's handler, replacing the one before), submitted text at once.
 */
package unnamed;

import android.os.Handler;

import androidx.car.app.model.SearchTemplate;

import kotlin.Result;
import kotlin.Unit;

public final class SearchCallback implements SearchTemplate.SearchCallback, ChannelFunction {
    public final int kind;
    public final RouteSearchScreen screen;

    public SearchCallback(int kind, RouteSearchScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onSearchTextChanged(String searchText) {
        Handler handler = (Handler) screen.host;
        RouteTask pending = (RouteTask) screen.pendingTask;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        RouteTask task = new RouteTask(searchText, 1, this);
        screen.pendingTask = task;
        handler.postDelayed(task, 400L);
    }

    @Override
    public final void onSearchSubmitted(String searchText) {
        RouteSearchScreen.startSearch(screen, searchText);
    }

    // The delayed task hands the typed text back here.
    @Override
    public final Object invoke(Object result) {
        RouteSearchScreen.startSearch(screen, (String) ((Result) result).value);
        return Unit.INSTANCE;
    }
}
