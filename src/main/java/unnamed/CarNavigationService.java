/*
 * The car app's service, which the Android Auto host binds to: each connection gets a CarSession.
 */
package unnamed;

import androidx.car.app.CarAppService;
import androidx.car.app.Session;

public final class CarNavigationService extends CarAppService {
    @Override
    public final Session onCreateSession() {
        return new CarSession();
    }
}
