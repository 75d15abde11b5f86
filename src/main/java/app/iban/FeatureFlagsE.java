/*
 * Exposes a flag check whose isEnabled returns true unconditionally.
 */
package app.iban;

public abstract class FeatureFlagsE {


    public static boolean isEnabled() {
        return true;
    }
}
