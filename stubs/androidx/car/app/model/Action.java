/*
 * Stand-in for the car host library's Action (Android Auto is not rebuilt): a button with a title
 * and the delegate its click goes to; BACK is the host's back button.
 */
package androidx.car.app.model;

public final class Action {
    public static final Action BACK = new Action(null, null);
    public final CarText title;
    public final OnClickDelegateImpl onClickDelegate;

    public Action(CarText title, OnClickDelegateImpl onClickDelegate) {
        this.title = title;
        this.onClickDelegate = onClickDelegate;
    }

    public CarText getTitle() {
        return title;
    }

    public OnClickDelegateImpl getOnClickDelegate() {
        return onClickDelegate;
    }

    @Override
    public String toString() {
        return this == BACK ? "[<]" : "[" + title + "]";
    }
}
