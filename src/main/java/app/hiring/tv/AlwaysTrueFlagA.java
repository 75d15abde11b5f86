/*
 * Reports a switch that is hard-wired on: isEnabled() always returns true.
 */
package app.hiring.tv;

public abstract class AlwaysTrueFlagA {
    public static boolean isEnabled() {
        return true;
    }

}
