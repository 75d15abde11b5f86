/*
 * Exposes a flag check whose isEnabled returns true unconditionally.
 */
package app.injection.fragments;

public abstract class FeatureFlagsD {


    public static boolean isEnabled() {
        return true;
    }
}
