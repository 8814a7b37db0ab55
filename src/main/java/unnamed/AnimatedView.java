/*
 * A view that animates out; onHideComplete is called once the hide animation has ended.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }

    public abstract void onHideComplete();
}
