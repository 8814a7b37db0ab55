/*
 * Takes the places found for one search. A result for an older search (its id is no longer the
 * screen's counter) is dropped; otherwise the rows are replaced, and an empty or failed search
 * leaves a message that the empty list shows.
 */
package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class SearchResultCallback implements ChannelFunction {
    public final int requestId;
    public final RouteSearchScreen screen;
    public final String text;

    public SearchResultCallback(int requestId, RouteSearchScreen screen, String text) {
        this.requestId = requestId;
        this.screen = screen;
        this.text = text;
    }

    @Override
    public final Object invoke(Object result) {
        RouteSearchScreen screen = this.screen;
        if (this.requestId != screen.selectedIndex) {
            return Unit.INSTANCE;
        }
        screen.loading = false;
        Object value = ((Result) result).value;
        if (Result.isFailure_impl(value)) {
            screen.items = EmptyCollection.INSTANCE;
            screen.query = "ما قدرنا نفتّش، جرّب مرة تانية";
        } else {
            List places = (List) value;
            screen.items = places;
            screen.query = places.isEmpty() ? "ما لقينا شي لـ «" + this.text.trim() + "»" : null;
        }
        screen.invalidate();
        return Unit.INSTANCE;
    }
}
