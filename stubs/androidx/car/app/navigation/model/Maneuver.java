/*
 * Stand-in for the car host library's Maneuver (Android Auto is not rebuilt): a maneuver type code
 * (1 depart ... 50, as the library numbers them), the roundabout exit number and angle and its icon.
 */
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;

public final class Maneuver {
    public final int type;
    public final int roundaboutExitNumber;
    public final int roundaboutExitAngle;
    public final CarIcon icon;

    public Maneuver(int type, int roundaboutExitNumber, int roundaboutExitAngle, CarIcon icon) {
        this.type = type;
        this.roundaboutExitNumber = roundaboutExitNumber;
        this.roundaboutExitAngle = roundaboutExitAngle;
        this.icon = icon;
    }

    public static boolean isValidType(int type) {
        return type >= 0 && type <= 50;
    }

    // The roundabout enter-and-exit types 32 to 35 need an exit number.
    public static boolean isExitNumberRequired(int type) {
        return type >= 32 && type <= 35;
    }

    // Types 33 and 35 are the enter-and-exit types that also carry an exit angle.
    public static boolean isValidTypeWithExitAngle(int type) {
        return type == 33 || type == 35;
    }

    @Override
    public String toString() {
        return "maneuver " + type;
    }
}
