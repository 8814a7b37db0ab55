/*
 * Stand-in for the car host library's OnClickListener (Android Auto is not rebuilt).
 */
package androidx.car.app.model;

public interface OnClickListener {
    void onClick();
}
