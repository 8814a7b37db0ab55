/*
 * The base of the certificate chain cleaners, with the small checks other classes share: null-safe
 * equality, the failure of a property read before it was set, and whether a car list row carries a
 * span.
 */
package unnamed;

import android.text.Spanned;

import androidx.car.app.model.CarText;
import androidx.car.app.model.Row;

import java.util.ArrayList;

import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner {
    public abstract List clean(String hostname, List chain) throws SSLPeerUnverifiedException;

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    // Whether the row's title or one of its text lines carries a span of the given class.
    public static boolean hasSpan(Row row, Class spanClass) {
        ArrayList texts = new ArrayList(row.getTexts());
        texts.add(row.getTitle());
        for (Object text : texts) {
            CharSequence chars = text != null ? ((CarText) text).getText() : null;
            if (chars instanceof Spanned && ((Spanned) chars).getSpans(0, chars.length(), spanClass).length > 0) {
                return true;
            }
        }
        return false;
    }
}
