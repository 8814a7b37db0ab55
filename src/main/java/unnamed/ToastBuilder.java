/*
 * A short message over the car screen; duration 1 is long, 0 short.
 */
package unnamed;

import android.widget.Toast;

import androidx.car.app.CarContext;

public final class ToastBuilder {
    public final Toast toast;

    public ToastBuilder(Toast toast) {
        this.toast = toast;
    }

    public static ToastBuilder makeText(CarContext carContext, CharSequence text, int duration) {
        return new ToastBuilder(Toast.makeText(carContext, text, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public final void show() {
        toast.show();
    }
}
