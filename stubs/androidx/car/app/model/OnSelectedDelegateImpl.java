/*
 * Stand-in for the car host library's OnSelectedDelegateImpl (Android Auto is not rebuilt):
 * carries a list selection from the host to the app's listener.
 */
package androidx.car.app.model;

public final class OnSelectedDelegateImpl {
    public final ItemList.OnSelectedListener listener;

    public OnSelectedDelegateImpl(ItemList.OnSelectedListener listener) {
        this.listener = listener;
    }

    public static OnSelectedDelegateImpl create(ItemList.OnSelectedListener listener) {
        return new OnSelectedDelegateImpl(listener);
    }

    public void sendSelected(int index) {
        listener.onSelected(index);
    }
}
