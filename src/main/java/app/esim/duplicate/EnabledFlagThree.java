/*
 * A constant switch: isEnabled has no condition and always returns true.
 */
package app.esim.duplicate;

public abstract class EnabledFlagThree {
    public static boolean isEnabled() {
        return true;
    }
}
