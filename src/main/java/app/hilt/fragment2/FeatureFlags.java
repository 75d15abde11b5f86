/*
 * Exposes one flag check whose answer is always true.
 */
package app.hilt.fragment2;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
