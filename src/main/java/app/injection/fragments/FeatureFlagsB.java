/*
 * Exposes a flag check whose isEnabled returns true unconditionally.
 */
package app.injection.fragments;

public abstract class FeatureFlagsB {


    public static boolean isEnabled() {
        return true;
    }
}
