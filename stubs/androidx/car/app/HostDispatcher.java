/*
 * Stand-in for the car host library's HostDispatcher (Android Auto is not rebuilt): instead of
 * crossing to the host it records each call as "service.method", in order.
 */
package androidx.car.app;

import java.util.ArrayList;
import java.util.List;

public final class HostDispatcher {
    public final List<String> calls = new ArrayList<>();

    public void dispatch(String service, String method, HostCall call) {
        calls.add(service + "." + method);
    }
}
