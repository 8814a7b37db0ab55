/*
 * Stand-in for the car host library's Lane (Android Auto is not rebuilt); the app adds none.
 */
package androidx.car.app.navigation.model;

public final class Lane {
}
