/*
 * Stand-in for the car host library's OnClickDelegateImpl (Android Auto is not rebuilt): carries a
 * click from the host to the app's listener.
 */
package androidx.car.app.model;

public final class OnClickDelegateImpl {
    public final OnClickListener listener;

    public OnClickDelegateImpl(OnClickListener listener) {
        this.listener = listener;
    }

    public static OnClickDelegateImpl create(OnClickListener listener) {
        return new OnClickDelegateImpl(listener);
    }

    public void sendClick() {
        listener.onClick();
    }
}
