/*
 * Exposes isEnabled() as a fixed switch that is always true.
 */
package app.hiring.tv;

public abstract class AlwaysTrueFlagU {
    public static boolean isEnabled() {
        return true;
    }

}
