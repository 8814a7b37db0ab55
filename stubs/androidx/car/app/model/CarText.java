/*
 * Stand-in for the car host library's CarText (Android Auto is not rebuilt): a text for a
 * template, keeping the spans of the CharSequence it was made from (shown in braces as text).
 */
package androidx.car.app.model;

import android.text.Spanned;

public final class CarText {
    public final CharSequence text;

    public CarText(CharSequence text) {
        this.text = text;
    }

    public static CarText create(CharSequence text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        return new CarText(text);
    }

    public static boolean isNullOrEmpty(CarText carText) {
        return carText == null || carText.isEmpty();
    }

    public boolean isEmpty() {
        return text.length() == 0;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public String toString() {
        String shown = text.toString();
        if (text instanceof Spanned) {
            for (Object span : ((Spanned) text).getSpans(0, text.length(), Object.class)) {
                shown = "{" + span + "}" + shown;
            }
        }
        return shown;
    }
}
