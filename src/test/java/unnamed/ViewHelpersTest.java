package unnamed;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    static class TintedView extends View implements TintableView {
        TintedView() { super(RuntimeEnvironment.getApplication()); }
    }

    @Test
    public void supportTintColoursTheBackground() {
        List<ColorFilter> filters = new ArrayList<>();
        TintedView view = new TintedView();
        view.setBackground(new ColorDrawable(Color.WHITE) {
            public void setColorFilter(ColorFilter filter) { filters.add(filter); }
        });
        new BackgroundTintHelper(view).setSupportBackgroundTintList(ColorStateList.valueOf(Color.RED));
        assertEquals(List.of(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)), filters);
    }

    @Test
    public void hidesTheViewWhenTheAnimationEnds() {
        boolean[] done = new boolean[1];
        AnimatedView view = new AnimatedView(RuntimeEnvironment.getApplication()) {
            public void onHideComplete() { done[0] = true; }
        };
        PrefsHolder holder = new PrefsHolder();
        holder.target = view;
        new HideViewOnAnimationEnd(holder, view).onAnimationEnd(null);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertTrue(done[0]);
    }
}
