/*
 * A picked report kind. The click takes the last fix and posts the report in the background with
 * the rider token from the preferences, registering the device first when none is stored; the
 * answer is shown as a toast and the list closes.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.car.app.model.OnClickListener;

import org.json.JSONException;

import kotlin.Result;
import kotlin.Unit;

public final class ReportClickListener implements OnClickListener, RouteCallback, ChannelFunction {
    public final ReportScreen screen;
    public final ReportInput kind;
    public GeoPoint point;

    public ReportClickListener(ReportScreen screen, ReportInput kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick() {
        this.point = this.screen.services.locationSource.getLastKnownLatLng();
        if (this.point == null) {
            ToastBuilder.makeText(this.screen.carContext, "ما في موقع لسّا", 0).show();
            this.screen.getScreenManager().pop();
            return;
        }
        BackgroundExecutor.submitTask(this, this);
    }

    @Override
    public final Object run() {
        PrefsHolder prefs = this.screen.services.preferences;
        try {
            String token = ((SharedPreferences) prefs.prefs).getString("flutter.rider_token_v1", null);
            if (token == null) {
                token = BackgroundExecutor.registerRider(prefs);
            }
            return BackgroundExecutor.postReport(this.kind, this.point, token).first;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object invoke(Object result) {
        Object value = ((Result) result).value;
        boolean posted = !Result.isFailure_impl(value) && ((Integer) value).intValue() >= 200 && ((Integer) value).intValue() < 300;
        ToastBuilder.makeText(this.screen.carContext, posted ? "وصل البلاغ: " + this.kind.label : "ما وصل البلاغ", 0).show();
        this.screen.getScreenManager().pop();
        return Unit.INSTANCE;
    }
}
