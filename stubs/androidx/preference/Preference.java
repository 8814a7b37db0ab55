/*
 * Stand-in for androidx.preference.Preference: only the context it was made with, which summary
 * providers read their strings from.
 */
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context context;

    public Preference(Context context) {
        this.context = context;
    }
}
