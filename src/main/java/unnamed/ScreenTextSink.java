/*
 * The text rules of template fields: which spans a text may carry. Titles, messages and step cues
 * take plain text; a row title may carry distance and duration spans.
 */
package unnamed;

import android.text.Spanned;

import androidx.car.app.model.CarText;
import androidx.car.app.model.DistanceSpan;
import androidx.car.app.model.DurationSpan;

import java.util.Arrays;
import java.util.List;

public final class ScreenTextSink {
    public static final ScreenTextSink MESSAGE_TEXT = new ScreenTextSink(new Class[0]);
    public static final ScreenTextSink STEP_TEXT = new ScreenTextSink(new Class[0]);
    public static final ScreenTextSink titleSink = new ScreenTextSink(new Class[0]);
    public static final ScreenTextSink rowTitleSink = new ScreenTextSink(new Class[]{DistanceSpan.class, DurationSpan.class});
    public final List allowedSpans;

    public ScreenTextSink(Class[] allowedSpans) {
        this.allowedSpans = Arrays.asList(allowedSpans);
    }

    public final void validate(CarText carText) {
        CharSequence text = carText.getText();
        if (text instanceof Spanned) {
            for (Object span : ((Spanned) text).getSpans(0, text.length(), Object.class)) {
                if (!allowedSpans.contains(span.getClass())) {
                    Log2.invalidArgument("CarText contains a span that is not allowed: " + span.getClass().getSimpleName());
                }
            }
        }
    }
}
