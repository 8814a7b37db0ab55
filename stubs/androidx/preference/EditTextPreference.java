/*
 * Stand-in for androidx.preference.EditTextPreference: a Preference whose value is edited as text.
 */
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }
}
