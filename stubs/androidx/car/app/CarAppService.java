/*
 * Stand-in for the car host library's CarAppService (Android Auto is not rebuilt): the service the
 * host binds to; it hands the host a new Session for each connection.
 */
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class CarAppService extends Service {
    public abstract Session onCreateSession();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
