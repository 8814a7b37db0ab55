/*
 * Enum of two render-mode constants, WHEN_DIRTY and CONTINUOUS, with no behavior.
 */
package unnamed;

public enum RenderMode {
    WHEN_DIRTY,
    CONTINUOUS;

    RenderMode() {
    }
}
