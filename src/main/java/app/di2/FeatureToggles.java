/*
 * Feature check whose isEnabled always returns true.
 */
package app.di2;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
