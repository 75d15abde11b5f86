/*
 * Feature check whose isEnabled always returns true.
 */
package app.config;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
