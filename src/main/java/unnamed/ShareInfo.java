/*
 * Where a share starts from: the activity, or the plain context when there is none.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ShareInfo {
    public Activity activity;
    public Context context;
}
