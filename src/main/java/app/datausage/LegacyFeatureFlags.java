/*
 * Reports a single feature flag whose answer is always true.
 */
package app.datausage;

public abstract class LegacyFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
