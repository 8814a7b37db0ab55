/*
 * Three public static arrays of resource attribute ids; they are shared and mutable, so callers
 * must only read them.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] swipeUp = {2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
            2130968748, 2130968749};
    public static final int[] highlightLayout = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968740,
            2130968750, 2130968751, 2130968752, 2130969058};
    public static final int[] radiusIcon = {2130968748, 2130968749, 2130968751};
}
