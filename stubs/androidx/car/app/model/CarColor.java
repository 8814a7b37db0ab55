/*
 * Stand-in for the car host library's CarColor (Android Auto is not rebuilt): the standard colours
 * a template may use, by name.
 */
package androidx.car.app.model;

public final class CarColor {
    public static final CarColor DEFAULT = new CarColor("default");
    public static final CarColor RED = new CarColor("red");
    public static final CarColor YELLOW = new CarColor("yellow");
    public static final CarColor GREEN = new CarColor("green");
    public final String name;

    public CarColor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
