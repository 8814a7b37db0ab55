/*
 * Stand-in for the car host library's host call (Android Auto is not rebuilt): what an app asks
 * the host to do, sent through a HostDispatcher.
 */
package androidx.car.app;

public interface HostCall {
}
